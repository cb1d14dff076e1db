package alert;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * An alert dialog's three buttons with the messages they send, and the handler that dismisses
 * the dialog on message 1.
 */
public class DialogController {
    public final DialogInterface dialog;
    public final Handler handler;
    public View firstButton;
    public View secondButton;
    public View thirdButton;
    public Message firstButtonMessage;
    public Message secondButtonMessage;
    public Message thirdButtonMessage;

    public DialogController(DialogInterface dialog, Handler handler) {
        this.dialog = dialog;
        this.handler = handler;
    }
}
