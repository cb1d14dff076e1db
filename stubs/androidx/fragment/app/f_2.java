// Stand-in for androidx.fragment (obfuscated f_2: an animation effect; c is its info, whose X is the effect's operation).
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
