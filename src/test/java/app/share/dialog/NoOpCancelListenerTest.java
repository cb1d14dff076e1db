/*
 * Shows that an AlertDialog with NoOpCancelListener as its cancel listener is still dismissed by
 * cancel(), so the listener adds nothing that keeps the dialog open.
 */
package app.share.dialog;

import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoOpCancelListenerTest {
    @Test
    public void cancelStillDismisses() {
        AlertDialog dialog = new AlertDialog.Builder(RuntimeEnvironment.getApplication())
                .setOnCancelListener(new NoOpCancelListener()).create();
        dialog.show();
        dialog.cancel();
        assertFalse(dialog.isShowing());
    }
}
