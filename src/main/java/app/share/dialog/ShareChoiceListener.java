/*
 * Turns a tap in a choice dialog into a login request on the AuthManager. It passes the stored
 * context, auth data, callback and autoBack flag, with a share target picked from the tapped item.
 */
package app.share.dialog;

import auth.AuthData;

import android.content.Context;
import android.content.DialogInterface;

public final class ShareChoiceListener implements DialogInterface.OnClickListener {
    public final AuthManager manager;
    public final Context context;
    public final AuthData authData;
    public final ShareCallback listener;
    public final boolean autoBack;

    public ShareChoiceListener(AuthManager manager, Context context, AuthData authData,
                               ShareCallback listener, boolean autoBack) {
        this.manager = manager;
        this.context = context;
        this.authData = authData;
        this.listener = listener;
        this.autoBack = autoBack;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // the first item shares as a message, any other as a feed post
        if (which == 0) {
            manager.login(context, authData, listener, "message", autoBack);
        } else {
            manager.login(context, authData, listener, "feed", autoBack);
        }
    }
}
