package gestures;

import android.view.GestureDetector;

/**
 * Gesture listener of a helper; the kind tells which helper created it.
 */
public class GestureHandler extends GestureDetector.SimpleOnGestureListener {
    public final int kind;
    public final Object owner;

    public GestureHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
