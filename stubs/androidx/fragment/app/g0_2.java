// Stand-in for androidx.fragment (obfuscated): a special-effects operation; c completes one of its effects.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class g0_2 {
    public final List<Object> effects = new ArrayList<>();
    public boolean completed;

    /** The operation completes once its last effect is done. */
    public void c(f_2 effect) {
        if (effects.remove(effect) && effects.isEmpty()) {
            completed = true;
        }
    }
}
