/*
 * Checks ClickDispatcher, whose int code picks the action a click runs on its target. Code 0
 * cancels a dialog and code 3 dismisses one. Code 1 cycles the camera flash and code 2 refreshes a
 * presenter. Code 4 closes the external preview with an exit animation, and code 5 opens the
 * camera or asks for permission. Codes 9 and -1 finish the preview. Tests build each target with
 * Robolectric activities and look at the results through shadows.
 */
package app.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import com.chavesgu.images_picker.lib.PictureCustomCameraActivity;
import com.chavesgu.images_picker.lib.PictureExternalPreviewActivity;
import com.chavesgu.images_picker.lib.PicturePreviewActivity;
import com.chavesgu.images_picker.lib.PictureSelectorActivity;
import com.chavesgu.images_picker.lib.camera.CustomCameraView;
import config.CaptureConfig;
import dialogs.WaitDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import presenter.CameraPresenter;
import preview.ExternalPreviewHolder;
import selector.PreviewHolder;
import selector.SelectorHolder;

@RunWith(RobolectricTestRunner.class)
public class ClickDispatcherTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void dialogsAreCancelledOrDismissed() {
        int[] cancels = {0};
        Dialog cancelable = new CancelableDialog(context);
        cancelable.setOnCancelListener(d -> cancels[0]++);
        cancelable.show();
        // Code 0 goes through cancel, so the listener runs once the main looper has drained the
        // posted cancel message.
        new ClickDispatcher(0, cancelable).onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, cancels[0]);
        assertFalse(cancelable.isShowing());
        Dialog wait = new WaitDialog(context);
        wait.show();
        // Code 3 closes the dialog at once without any looper step.
        new ClickDispatcher(3, wait).onClick(null);
        assertFalse(wait.isShowing());
    }

    @Test
    public void nullDialogOrPresenterIsRefused() {
        // Codes 0 and 2 both need their target, so a null one throws NullPointerException.
        assertThrows(NullPointerException.class, () -> new ClickDispatcher(0, null).onClick(null));
        assertThrows(NullPointerException.class, () -> new ClickDispatcher(2, null).onClick(null));
    }

    @Test
    public void flashCyclesAndIsApplied() {
        CustomCameraView view = new CustomCameraView(context, new CaptureConfig());
        new ClickDispatcher(1, view).onClick(null);
        // The first click moves flashType to 33 and sets the capture's flash mode to 0; the second
        // click moves the mode to 1.
        assertEquals(33, view.flashType);
        assertEquals(0, view.imageCapture.flashMode);
        new ClickDispatcher(1, view).onClick(null);
        assertEquals(1, view.imageCapture.flashMode);
    }

    @Test
    public void presenterIsRefreshed() {
        int[] refreshes = {0};
        new ClickDispatcher(2, new CameraPresenter(() -> refreshes[0]++)).onClick(null);
        assertEquals(1, refreshes[0]);
    }

    @Test
    public void externalPreviewFinishesWithTheConfiguredExitAnimation() {
        PictureExternalPreviewActivity activity = Robolectric.buildActivity(PictureExternalPreviewActivity.class).setup().get();
        new ClickDispatcher(4, new ExternalPreviewHolder(activity)).onClick(null);
        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        // The enter animation must be the fixed resource id the activity sets, and no exit
        // animation is set.
        assertEquals(2130771999, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(0, shadow.getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void cameraOpensOnlyWithPermissionElseItIsRequested() {
        PictureSelectorActivity activity = Robolectric.buildActivity(PictureSelectorActivity.class).setup().get();
        SelectorHolder holder = new SelectorHolder(activity);
        // Without the camera permission, the click requests it with request code 2.
        new ClickDispatcher(5, holder).onClick(null);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(2, shadow.getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadow.getLastRequestedPermission().requestedPermissions);
        // Robolectric records the permission request as a started activity carrying
        // ACTION_REQUEST_PERMISSIONS.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        shadow.grantPermissions(Manifest.permission.CAMERA);
        new ClickDispatcher(5, holder).onClick(null);
        // Once the permission is granted, the same click starts the custom camera activity for a
        // result.
        assertEquals(PictureCustomCameraActivity.class.getName(), shadow.getNextStartedActivityForResult().intent.getComponent().getClassName());
        holder.activity = null;
        // With the activity cleared, the click must simply do nothing instead of throwing.
        new ClickDispatcher(5, holder).onClick(null);
    }

    @Test
    public void otherActionsGoBackOnThePreview() {
        PicturePreviewActivity activity = Robolectric.buildActivity(PicturePreviewActivity.class).setup().get();
        PreviewHolder holder = new PreviewHolder(activity);
        // Code 9 has no dedicated action and falls through to finishing the preview activity.
        new ClickDispatcher(9, holder).onClick(null);
        assertTrue(activity.isFinishing());
        holder.activity = null;
        // Code -1 with no activity must not throw.
        new ClickDispatcher(-1, holder).onClick(null);
    }
}
