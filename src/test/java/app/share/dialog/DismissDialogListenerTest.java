/*
 * Checks that DismissDialogListener dismisses the clicked dialog for both kind 0 and kind 1; each
 * pass builds and shows a fresh AlertDialog, so one kind's dismissal cannot hide the other's
 * result.
 */
package app.share.dialog;

import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DismissDialogListenerTest {
    @Test
    public void eitherKindDismissesTheDialog() {
        for (int kind = 0; kind < 2; kind++) {
            AlertDialog dialog = new AlertDialog.Builder(RuntimeEnvironment.getApplication()).create();
            dialog.show();
            new DismissDialogListener(kind).onClick(dialog, 0);
            assertFalse(dialog.isShowing());
        }
    }
}
