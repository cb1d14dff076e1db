// Stand-in for androidx.fragment:fragment (DialogFragment).
package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.view.ContextMenu;
import android.content.DialogInterface;
import android.view.View;

import app.share.dialog.DialogCancelListener;

public class DialogFragment implements View.OnCreateContextMenuListener, DialogInterface.OnCancelListener {
    Dialog mDialog;

    public Dialog getDialog() {
        return mDialog;
    }

    public Dialog onCreateDialog(Context context) {
        return new Dialog(context);
    }

    /** Makes the dialog, holds it, hands its cancel on to this fragment and shows it. */
    public void show(Context context) {
        // androidx shows a DialogFragment through a FragmentManager transaction, but this stub
        // creates and shows the dialog at once.
        mDialog = onCreateDialog(context);
        mDialog.setOnCancelListener(new DialogCancelListener(this, 1));
        mDialog.show();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    }
}
