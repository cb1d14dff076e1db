/*
 * Handles the share flow inside OpenAPIActivity after ShareCallback has launched it. Both
 * overrides read state that ShareCallback stored in the lazily created AuthManager singleton: a
 * weakly held callback and context, plus auth data. handleResult reports the result code back to
 * that callback, and performShare restarts the login with this handler's share target and autoBack
 * flag. Both finish the activity afterwards, whether or not anything was forwarded.
 */
package app.share.dialog;

import auth.AuthData;

import android.content.Context;

import com.zing.zalo.zalosdk.oauth.OpenAPIActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import message.ShareMessage;
import result.ShareResult;

public final class OpenApiShareHandler extends ShareDialogBase {

    public final OpenAPIActivity activity;
    public final String shareTo;
    public final boolean autoBack;

    public OpenApiShareHandler(OpenAPIActivity activity, String shareTo, boolean autoBack) {
        this.activity = activity;
        this.shareTo = shareTo;
        this.autoBack = autoBack;
    }

    @Override
    public final void handleResult(ShareResult result) {
        int resultCode = result.code;
        if (AuthManager.instance == null) {
            AuthManager.instance = new AuthManager();
        }
        AuthManager m = AuthManager.instance;
        if (m.callbackRef != null) {
            // The weak reference may already be cleared, and then the result is dropped;
            // ShareCallback.onResult also dismisses that callback's own dialog first.
            ShareCallback callback = (ShareCallback) ((WeakReference<?>) m.callbackRef).get();
            if (callback != null) callback.onResult(resultCode, false);
        }
        activity.finish();
    }

    @Override
    public final void performShare(ShareMessage message) {
        if (AuthManager.instance == null) {
            AuthManager.instance = new AuthManager();
        }
        AuthManager m = AuthManager.instance;
        Reference<?> cb = (WeakReference<?>) m.callbackRef;
        if (cb != null) {
            ShareCallback callback = (ShareCallback) cb.get();
            Context context = (Context) ((WeakReference<?>) m.contextRef).get();
            // Login only resumes when both the callback and the context are still reachable, and
            // m.shareTo is updated only on that path.
            if (callback != null && context != null) {
                m.shareTo = shareTo;
                m.login(context, (AuthData) m.authData, callback, shareTo, autoBack);
            }
        }
        activity.finish();
    }
}
