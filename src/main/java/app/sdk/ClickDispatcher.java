/*
 * One click listener shared by several screens, where the action number given at construction
 * decides how target is cast and what a click does. The actions cancel or dismiss dialogs, cycle
 * the camera flash mode, refresh a presenter, or leave an external preview with an exit animation.
 * One action opens the camera after a permission check, and any other number triggers a back press
 * on a preview activity. If target is not the type the action expects, the cast in onClick throws
 * ClassCastException.
 */
package app.sdk;

import android.view.View;

import com.chavesgu.images_picker.lib.PictureExternalPreviewActivity;
import com.chavesgu.images_picker.lib.PicturePreviewActivity;
import com.chavesgu.images_picker.lib.PictureSelectorActivity;
import com.chavesgu.images_picker.lib.camera.CustomCameraView;

import config.CaptureConfig;
import dialogs.WaitDialog;
import kotlin.jvm.internal.Intrinsics;
import permissions.PermissionHelper;
import presenter.CameraPresenter;
import preview.ExternalPreviewHolder;
import selector.PreviewHolder;
import selector.SelectorHolder;

public final class ClickDispatcher implements View.OnClickListener {

    // Selects which click action this instance performs.
    public final int action;

    /**
     * Cast per action: 0 CancelableDialog, 1 CustomCameraView, 2 CameraPresenter, 3 WaitDialog, 4
     * ExternalPreviewHolder, 5 SelectorHolder, any other value PreviewHolder.
     */
    public final Object target;

    public ClickDispatcher(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CancelableDialog dialog = (CancelableDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.cancel();
                return;
            case 1:
                CustomCameraView customCameraView = (CustomCameraView) this.target;
                // Cycles flashType through 33, 34 and 35 (35 wraps back to 33), then applyFlashMode
                // is called.
                int next = customCameraView.flashType + 1;
                customCameraView.flashType = next;
                // Wraps around after the last value.
                if (next > 35) {
                    customCameraView.flashType = 33;
                }
                customCameraView.applyFlashMode();
                return;
            case 2:
                CameraPresenter presenter = (CameraPresenter) this.target;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.refresh();
                return;
            case 3:
                ((WaitDialog) this.target).dismiss();
                return;
            case 4:
                ExternalPreviewHolder holder = (ExternalPreviewHolder) this.target;
                holder.activity.finish();
                // The activity is finished first and then its transition is overridden, with the
                // exit animation read from the shared CaptureConfig.activityAnimations setting.
                holder.activity.overridePendingTransition(2130771999, CaptureConfig.activityAnimations.exitAnimation);
                return;
            case 5:
                PictureSelectorActivity pictureSelectorActivity = ((SelectorHolder) this.target).activity;
                if (pictureSelectorActivity != null) {
                    // If camera permission is already held, the custom camera opens at once.
                    // Otherwise permission is requested with request code 2 and nothing more
                    // happens on this click. A holder with no activity makes the click do nothing.
                    if (PermissionHelper.hasPermission(pictureSelectorActivity, "android.permission.CAMERA")) {
                        pictureSelectorActivity.startCustomCamera();
                        return;
                    } else {
                        PermissionHelper.request(pictureSelectorActivity, new String[]{"android.permission.CAMERA"}, 2);
                        return;
                    }
                } else {
                    return;
                }
            default:
                PicturePreviewActivity picturePreviewActivity = ((PreviewHolder) this.target).activity;
                // When no preview activity is attached, the click is ignored.
                if (picturePreviewActivity != null) {
                    picturePreviewActivity.onBackPressed();
                    return;
                }
                return;
        }
    }
}
