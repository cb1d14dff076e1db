/*
 * Base type for share handlers: performShare and handleResult are empty hooks that subclasses such
 * as OpenApiShareHandler override, beside a static incompatibility alert.
 */
package app.share.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import message.ShareMessage;
import result.ShareResult;

public class ShareDialogBase {

    public void performShare(ShareMessage message) {

    }

    public void handleResult(ShareResult dialogResult) {

    }

    /**
     * The alert cannot be canceled by back press or an outside touch; its positive button goes to
     * UpdateClickListener with kind 0 and its negative button just dismisses.
     */
    public static void showIncompatibleDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Bản Zalo hiện tại không tương thích!").
        setPositiveButton("Cập nhật", new UpdateClickListener(activity, 0)).
        setNegativeButton("Bỏ qua", new DismissDialogListener(0)).
        setCancelable(false).show();
    }
}
