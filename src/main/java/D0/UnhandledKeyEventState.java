package D0;

import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Unhandled-key state of a root view: b holds the view that took each key code's down event, c the
 * last event seen. d lists the views that have unhandled-key listeners.
 */
public class UnhandledKeyEventState {
    public static final ArrayList<WeakReference<android.view.View>> d = new ArrayList<>();
    public WeakHashMap<android.view.View, Boolean> a;
    public SparseArray<WeakReference<android.view.View>> b;
    public WeakReference<android.view.KeyEvent> c;
}
