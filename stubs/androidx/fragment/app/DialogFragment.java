// Stand-in for androidx.fragment:fragment (DialogFragment).
package androidx.fragment.app;

import android.app.Dialog;
import android.view.ContextMenu;
import android.content.DialogInterface;
import android.view.View;

public class DialogFragment implements View.OnCreateContextMenuListener, DialogInterface.OnCancelListener {
    Dialog mDialog;

    public Dialog getDialog() {
        return mDialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    }
}
