/*
 * Shows a platform Dialog on the given context, with nothing added to it.
 */
package popup;

import android.app.Dialog;
import android.content.Context;

/**
 * A popup dialog.
 */
public class PopupDialog extends Dialog {
    public PopupDialog(Context context) {
        super(context);
    }
}
