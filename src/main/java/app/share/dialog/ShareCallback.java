/*
 * Receives the outcome of a share attempt made from a ShareDialog and decides the next step with
 * the AuthManager. It holds what is needed to retry or hand off the login: context, auth data,
 * share target, autoBack and a further ShareCallback that gets final results. On the hand-off path
 * it stores these in the manager's fields, and OpenApiShareHandler reads them back once
 * OpenAPIActivity is running.
 */
package app.share.dialog;

import auth.AuthData;

import android.content.Context;
import android.content.Intent;

import com.zing.zalo.zalosdk.oauth.OpenAPIActivity;

import java.lang.ref.WeakReference;

public final class ShareCallback {
    public final AuthManager manager;
    public final ShareDialog dialog;
    public final Context context;
    public final AuthData authData;
    public final ShareCallback callback;
    public final String shareTo;
    public final boolean autoBack;

    public ShareCallback(AuthManager manager, ShareDialog dialog, Context context, AuthData authData,
                         ShareCallback callback, String shareTo, boolean autoBack) {
        this.manager = manager;
        this.dialog = dialog;
        this.context = context;
        this.authData = authData;
        this.callback = callback;
        this.shareTo = shareTo;
        this.autoBack = autoBack;
    }

    public final void onResult(int resultCode, boolean flag) {
        // The dialog closes before branching, so every result code ends the dialog.
        dialog.dismiss();
        // -10 retries the login, -1 opens the login activity, anything else goes to the callback
        if (resultCode == -10) {
            // Marks the manager as logging in before repeating the same login request.
            manager.loggingIn = true;
            manager.login(context, authData, callback, shareTo, autoBack);
        } else if (resultCode == -1) {
            manager.authData = authData;
            // Held weakly in the manager until OpenApiShareHandler reads them back.
            manager.callbackRef = new WeakReference<>(callback);
            manager.contextRef = new WeakReference<>(context);
            Intent intent = new Intent(context, OpenAPIActivity.class);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("login_from_share_feed", true);
            intent.putExtra("share_to", shareTo);
            intent.putExtra("autoBack", autoBack);
            context.startActivity(intent);
        } else {
            // Any other code clears loggingIn and is forwarded with its flag; with a null chained
            // callback the result ends here.
            manager.loggingIn = false;
            if (callback != null) callback.onResult(resultCode, flag);
        }
    }
}
