// Stand-in for androidx.fragment (obfuscated): an animation effect of a special-effects controller;
// c is its animation info, whose X is the operation the effect belongs to.
package androidx.fragment.app;

public class f_2 {
    public final Info c;

    public f_2(Info c) {
        this.c = c;
    }

    public static class Info {
        public final Object X;

        public Info(Object operation) {
            this.X = operation;
        }
    }
}
