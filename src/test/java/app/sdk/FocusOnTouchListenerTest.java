/*
 * Checks that FocusOnTouchListener focuses the touched view and returns false, so the touch is not
 * consumed and stays available to other handlers.
 */
package app.sdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FocusOnTouchListenerTest {
    @Test
    public void touchFocusesTheViewAndIsNotConsumed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText view = new EditText(activity);
        // The view must be attached to the activity's window before it can take focus.
        activity.setContentView(view);
        view.clearFocus();
        assertFalse(new FocusOnTouchListener().onTouch(view, null));
        assertTrue(view.hasFocus());
    }
}
