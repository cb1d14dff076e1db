/*
 * Checks that CancelForwarder, when its onCancel runs, cancels the dialog it wraps, so that
 * dialog's own cancel listener fires and it stops showing. It also checks that a null dialog fails
 * at once.
 */
package app.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CancelForwarderTest {
    @Test
    public void dialogCancelCancelsTheCancelableDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CancelableDialog dialog = new CancelableDialog(activity);
        boolean[] cancelled = {false};
        dialog.setOnCancelListener(d -> cancelled[0] = true);
        dialog.show();
        new CancelForwarder(dialog).onCancel(dialog);
        // Dialog cancellation delivers the cancel callback through a posted message, so the main
        // looper must run before the flag is set.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled[0]);
        assertFalse(dialog.isShowing());
    }

    /**
     * A forwarder built with no dialog fails with NullPointerException when it is used.
     */
    @Test(expected = NullPointerException.class)
    public void nullDialogIsRefused() {
        new CancelForwarder(null).onCancel(null);
    }
}
