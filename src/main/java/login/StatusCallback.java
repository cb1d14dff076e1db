package login;

import android.os.Bundle;

import app.sdk.ServiceClient;

import replies.ResultCallback;

import social.SessionToken;
import social.TokenStore;

/**
 * Ends a login status check: a result with a token makes it current and answers Success;
 * anything else is logged and answered Cancel.
 */
public final class StatusCallback implements ServiceClient.Listener {
    public final String loggerRef;
    public final LoginLogger logger;
    public final ResultCallback callback;
    public final String applicationId;

    public StatusCallback(String loggerRef, LoginLogger logger, ResultCallback callback, String applicationId) {
        this.loggerRef = loggerRef;
        this.logger = logger;
        this.callback = callback;
        this.applicationId = applicationId;
    }

    @Override
    public void completed(Bundle result) {
        SessionToken token = SessionToken.fromBundle(result);
        if (token == null) {
            logger.logStatusCancel(loggerRef);
            callback.cancel();
            return;
        }
        TokenStore.Companion.getInstance().setCurrentToken(token, true);
        callback.success(token);
    }
}
