/*
 * Callback that receives a JSON object result through onResult.
 */
package app.share.callback;

import org.json.JSONObject;

public interface TokenCallback {
    void onResult(JSONObject result);
}
