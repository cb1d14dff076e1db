/*
 * A dialog that adds nothing to android.app.Dialog.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;

/**
 * A wait (loading) dialog.
 */
public class WaitDialog extends Dialog {
    public WaitDialog(Context context) {
        super(context);
    }
}
