/*
 * One click-listener class serves several unrelated views, with kind picking the target's type and
 * the action. The actions are switching the camera lens, dismissing dialogs, routing alert button
 * clicks, cancelling, and collapsing a toolbar's expanded action view. target must have the type
 * its kind casts to.
 */
package picker.camera;

import alert.DialogController;
import actionmode.Cancelable;
import menu.ExpandableMenuItem;
import popup.PopupDialog;
import app.share.dialog.ShareDialog;
import toolbar.ToolbarMenuState;

import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.chavesgu.images_picker.lib.camera.CustomCameraView;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CustomCameraView customCameraView = (CustomCameraView) this.target;
                // Toggles lensFacing between 0 and 1; any other value becomes 1.
                customCameraView.lensFacing = customCameraView.lensFacing == 0 ? 1 : 0;
                // After the lens value changes, the use case that matches the capture mode is
                // rebound.
                int captureMode = customCameraView.captureConfig.captureMode;
                // Capture modes 259 and 257 go to bindPhotoUseCase(), all others to bindVideoUseCase().
                if (captureMode != 259 && captureMode != 257) {
                    customCameraView.bindVideoUseCase();
                    return;
                } else {
                    customCameraView.bindPhotoUseCase();
                    return;
                }
            case 1:
                ((ShareDialog) this.target).dismiss();
                return;
            case 2:
                DialogController dialogController = (DialogController) this.target;
                Message message;
                // Only a clicked button that has a stored message sends one.
                // Message.obtain(Message) sends a copy, so the stored template stays usable for
                // later clicks.
                if (view == dialogController.firstButton && dialogController.firstButtonMessage != null) {
                    message = Message.obtain(dialogController.firstButtonMessage);
                } else if (view == dialogController.secondButton && dialogController.secondButtonMessage != null) {
                    message = Message.obtain(dialogController.secondButtonMessage);
                } else if (view == dialogController.thirdButton && dialogController.thirdButtonMessage != null) {
                    message = Message.obtain(dialogController.thirdButtonMessage);
                } else {
                    message = null;
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Sent on every click, even when no button message matched, with the dialog as the
                // message's obj.
                dialogController.handler.obtainMessage(1, dialogController.dialog).sendToTarget();
                return;
            case 3:
                ((Cancelable) this.target).cancel();
                return;
            case 4:
                ToolbarMenuState toolbarMenuState = ((Toolbar) this.target).expandedMenuPresenter;
                // A missing presenter or a missing expanded item leaves nothing to collapse.
                ExpandableMenuItem expandableMenuItem = toolbarMenuState == null ? null : toolbarMenuState.expandedItem;
                if (expandableMenuItem != null) {
                    expandableMenuItem.collapseActionView();
                    return;
                }
                return;
            // Kinds 5 and above, and negative kinds, dismiss a PopupDialog.
            default:
                ((PopupDialog) this.target).dismiss();
                return;
        }
    }
}
