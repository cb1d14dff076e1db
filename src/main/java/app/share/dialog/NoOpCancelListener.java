/*
 * Cancel listener whose handler ignores the cancel event.
 */
package app.share.dialog;

import android.content.DialogInterface;

public final class NoOpCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialog) {
    }
}
