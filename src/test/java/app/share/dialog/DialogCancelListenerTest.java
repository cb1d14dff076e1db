/*
 * Covers both paths of DialogCancelListener: with kind 0, onCancel dismisses the wrapped
 * ShareDialog, and with kind 1 the cancel is forwarded to the wrapped DialogFragment's onCancel.
 */
package app.share.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import androidx.fragment.app.DialogFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogCancelListenerTest {
    /**
     * Records the DialogInterface it was cancelled with, so the test can tell whether a cancel
     * reached the fragment.
     */
    static class Fragment extends DialogFragment {
        DialogInterface cancelled;
        @Override public void onCancel(DialogInterface d) { cancelled = d; }
    }

    @Test
    public void kindZeroDismissesTheShareDialog() {
        ShareDialog d = new ShareDialog(Robolectric.buildActivity(Activity.class).setup().get());
        d.show();
        new DialogCancelListener(d, 0).onCancel(d);
        assertFalse(d.isShowing());
    }

    @Test
    public void otherKindsForwardTheCancelOnlyWhileTheFragmentHoldsADialog() {
        Fragment f = new Fragment();
        // Before show the fragment holds no dialog, so this forwarded cancel must leave cancelled
        // null.
        new DialogCancelListener(f, 1).onCancel(null);
        assertNull(f.cancelled);
        f.show(Robolectric.buildActivity(Activity.class).setup().get());
        assertTrue(f.getDialog().isShowing());
        f.getDialog().cancel();
        // Dialog.cancel delivers its callback through a posted message, so the main looper is
        // drained before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(f.getDialog(), f.cancelled);
    }
}
