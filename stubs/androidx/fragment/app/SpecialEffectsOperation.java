// Stand-in for androidx.fragment : a special-effects operation; completeEffect completes one effect.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class SpecialEffectsOperation {
    public final List<Object> effects = new ArrayList<>();
    public boolean completed;

    /** The operation completes once its last effect is done. */
    public void completeEffect(FragmentAnimationEffect effect) {
        if (effects.remove(effect) && effects.isEmpty()) {
            completed = true;
        }
    }
}
