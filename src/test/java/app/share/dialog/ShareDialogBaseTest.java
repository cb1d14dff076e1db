/*
 * Shows the incompatible-app dialog from ShareDialogBase.showIncompatibleDialog and presses its
 * buttons. The positive button starts an activity for a market details page, and the negative
 * button only dismisses the dialog. clickOn also asserts that the dialog cannot be cancelled, so
 * the buttons are its only way out.
 */
package app.share.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogBaseTest {
    private AlertDialog clickOn(Activity a, int button) {
        ShareDialogBase.showIncompatibleDialog(a);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(d).isCancelable());
        d.getButton(button).performClick();
        // Button clicks post their dismissal to the main looper, so it is drained before the
        // dialog state is read.
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    @Test
    public void updateOpensZalosStorePageAndSkipDismisses() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        clickOn(a, AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.zing.zalo", shadowOf(a).getNextStartedActivity().getDataString());
        assertFalse(clickOn(a, AlertDialog.BUTTON_NEGATIVE).isShowing());
        // The positive click's intent was already taken above, so a null here means the negative
        // button started nothing.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
