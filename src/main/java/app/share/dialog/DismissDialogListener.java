/*
 * Click listener that dismisses the dialog it is attached to, whichever button was pressed.
 */
package app.share.dialog;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public DismissDialogListener(int kind) {
        this.kind = kind;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Both branches dismiss, so kind does not change the behavior.
        switch (kind) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
