package app.share.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The share-to-Zalo dialog, shown while the login runs.
 */
public class ShareDialog extends Dialog {
    public ShareDialog(Context context) {
        super(context);
    }

    public static void dismissOnRotation(ShareDialog dialog) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
