package D0;

import android.view.KeyEvent;

/** A component whose own key dispatch can be called past the framework callback. */
public interface KeyDispatchComponent {
    boolean superDispatchKeyEvent(KeyEvent event);
}
