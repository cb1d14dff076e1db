/*
 * Request callback that reports an error to its listener, or caches the JSON response under the
 * access token and then passes it on.
 */
package app.sdk;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import request.Callback;
import request.RequestError;
import request.Response;

public final class TokenResultCallback implements Callback {

    public final TokenListener listener;

    public final String accessToken;

    public TokenResultCallback(TokenListener listener, String accessToken) {
        this.listener = listener;
        this.accessToken = accessToken;
    }

    @Override
    public final void onComplete(Response response) {
        TokenListener listener = this.listener;
        String accessToken = this.accessToken;
        Intrinsics.checkNotNullParameter(accessToken, "$accessToken");
        // A request error goes straight to onError, and nothing is cached.
        RequestError error = response.requestError;
        if (error != null) {
            listener.onError(error.exception);
            return;
        }
        ConcurrentHashMap cache = TokenCache.cache;
        JSONObject json = response.json;
        if (json != null) {
            // The cache is written before onSuccess runs, and a repeated token overwrites its
            // earlier entry.
            TokenCache.cache.put(accessToken, json);
            listener.onSuccess(json);
            return;
        }
        // A response with neither an error nor JSON throws instead of calling the listener.
        throw new IllegalStateException("Required value was null.");
    }
}
