/*
 * Cancel listener that ignores the DialogInterface it is given and cancels the CancelableDialog
 * passed to its constructor.
 */
package app.sdk;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class CancelForwarder implements DialogInterface.OnCancelListener {

    public final CancelableDialog dialog;

    public CancelForwarder(CancelableDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        CancelableDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.cancel();
    }
}
