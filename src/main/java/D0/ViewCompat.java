package D0;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

/** View compatibility helpers. */
public final class ViewCompat {
    /** View property animators, by view. */
    public static final WeakHashMap<View, Object> viewPropertyAnimators = new WeakHashMap<>();

    private ViewCompat() {
    }

    /**
     * Offers a key event the window did not handle to the unhandled-key listeners (tag 2131296654)
     * of the views under root, deepest first. The view that takes a down event is kept for its key code.
     */
    public static boolean dispatchUnhandledKeyEventBeforeCallback(View root, KeyEvent event) {
        View consumer = dispatch(root, event);
        if (consumer != null && event.getAction() == KeyEvent.ACTION_DOWN && !KeyEvent.isModifierKey(event.getKeyCode())) {
            UnhandledKeyEventState state = (UnhandledKeyEventState) root.getTag(2131296653);
            if (state == null) {
                state = new UnhandledKeyEventState();
                root.setTag(2131296653, state);
            }
            if (state.b == null) {
                state.b = new SparseArray<>();
            }
            state.b.put(event.getKeyCode(), new WeakReference<>(consumer));
        }
        return consumer != null;
    }

    private static View dispatch(View view, KeyEvent event) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View consumer = dispatch(group.getChildAt(i), event);
                if (consumer != null) {
                    return consumer;
                }
            }
        }
        ArrayList<?> listeners = (ArrayList<?>) view.getTag(2131296654);
        if (listeners != null) {
            for (int i = listeners.size() - 1; i >= 0; i--) {
                if (((View.OnUnhandledKeyEventListener) listeners.get(i)).onUnhandledKeyEvent(view, event)) {
                    return view;
                }
            }
        }
        return null;
    }
}
