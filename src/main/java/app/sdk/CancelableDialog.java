package app.sdk;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog whose cancel() runs its cancel listener and dismisses it.
 */
public class CancelableDialog extends Dialog {
    public CancelableDialog(Context context) {
        super(context);
    }
}
