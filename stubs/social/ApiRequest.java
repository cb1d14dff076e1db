// Stand-in for the Facebook Graph API (GraphRequest): executeAsync answers with no object.
package social;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * A Graph API request for a path, made with a token. The Graph service is not called from this
 * app: executeAsync answers the callback on the main thread with no object.
 */
public final class ApiRequest {
    public static final String TAG = "GraphRequest";
    public final SessionToken token;
    public final String graphPath;
    public Bundle parameters;
    public final Object httpMethod;
    public final Callback callback;

    public ApiRequest(SessionToken token, String graphPath, Bundle parameters, Object httpMethod, Callback callback) {
        this.token = token;
        this.graphPath = graphPath;
        this.parameters = parameters == null ? new Bundle() : parameters;
        this.httpMethod = httpMethod;
        this.callback = callback;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(null));
    }

    public interface Callback {
        void onCompleted(JSONObject object);
    }
}
