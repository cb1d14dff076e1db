/*
 * Callback that receives either a JSON result or an SdkException.
 */
package app.sdk;

import org.json.JSONObject;

import request.SdkException;

public interface TokenListener {
    void onSuccess(JSONObject json);

    void onError(SdkException error);
}
