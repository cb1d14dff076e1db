// Stand-in for androidx.fragment (FragmentAnimationEffect: an animation effect; c is its info, whose X is the effect's operation).
package androidx.fragment.app;

public class FragmentAnimationEffect {
    public final Info c;

    public FragmentAnimationEffect(Info c) {
        this.c = c;
    }

    public static class Info {
        public final Object X;

        public Info(Object operation) {
            this.X = operation;
        }
    }
}
