/*
 * Routes a dialog cancel to the object it was built with, the kind value choosing how: kind 0
 * dismisses a ShareDialog, and any other kind forwards the cancel to a DialogFragment.
 */
package app.share.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final View.OnCreateContextMenuListener listener;
    public DialogCancelListener(View.OnCreateContextMenuListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }
    @Override
    public final void onCancel(DialogInterface dialog) {
        // The cast follows kind, so a listener of the other type throws ClassCastException; the
        // null check skips fragments that currently have no dialog.
        switch (kind) {
            case 0:
                ((ShareDialog) listener).dismiss();
                return;
            default:
                DialogFragment fragment = ((DialogFragment) listener);
                if (fragment.getDialog() != null) {
                    fragment.onCancel(fragment.getDialog());
                }
                return;
        }
    }
}
