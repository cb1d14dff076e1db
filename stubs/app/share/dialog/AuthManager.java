// Stand-in for the Zalo sign-in server (in login): no session (-1) until OpenAPIActivity handed a share back, then 0.
package app.share.dialog;

import android.content.Context;

import auth.AuthData;

/**
 * The Zalo login the share flow drives. The callback and context wait here, held weakly, while
 * OpenAPIActivity runs.
 */
public class AuthManager {
    public static AuthManager instance;
    public Object callbackRef;
    public Object contextRef;
    public Object authData;
    public String shareTo;
    public boolean loggingIn;

    public void login(Context context, AuthData authData, ShareCallback callback, String shareTo, boolean autoBack) {
        ShareDialog dialog = new ShareDialog(context);
        dialog.show();
        // Zalo's sign-in server is not rebuilt. Its stand-in knows no session (-1: sign in through
        // OpenAPIActivity) until that activity has handed the share back (this.shareTo set); then 0.
        int code = this.shareTo == null ? -1 : 0;
        new ShareCallback(this, dialog, context, authData, callback, shareTo, autoBack).onResult(code, false);
    }
}
