// Stand-in for androidx.fragment (FragmentAnimationEffect; animationInfo holds the effect's operation).
package androidx.fragment.app;

public class FragmentAnimationEffect {
    public final Info animationInfo;

    public FragmentAnimationEffect(Info c) {
        this.animationInfo = c;
    }

    public static class Info {
        public final Object operation;

        public Info(Object operation) {
            this.operation = operation;
        }
    }
}
