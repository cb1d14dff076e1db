/*
 * Runs a token request on a background thread and hands the JSON reply to a callback on the main
 * thread. doInBackground uses the request's reply, or substitutes an error object when the reply
 * is null. onPostExecute then passes the result to a non-null callback, or passes a second error
 * object if the result is still null.
 */
package app.share.dialog;

import android.os.AsyncTask;

import org.json.JSONException;

import app.android.util.Logger;

public final class TokenTask extends AsyncTask<app.request.TokenRequest, Void, org.json.JSONObject> {
    public final app.share.callback.TokenCallback callback;

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    public TokenTask(app.share.callback.TokenCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final org.json.JSONObject doInBackground(app.request.TokenRequest[] sdkConf) {
        // Only the first request is used; calling execute with no arguments throws here.
        app.request.TokenRequest config = sdkConf[0];
        org.json.JSONObject tokenResp = config.request();
        if (tokenResp == null) {
            try {
                tokenResp = new org.json.JSONObject("{\"error\":-7001}");
            } catch (JSONException e) {
                e.printStackTrace();
                tokenResp = null;
            }
        }
        return tokenResp;
    }

    @Override
    public final void onPostExecute(org.json.JSONObject tokenResp) {
        Logger.log("GetTokenTask: callback is Null?" + (this.callback == null));
        // errors thrown by the callback are ignored
        if (tokenResp != null) {
            try {
                if (this.callback != null) {
                    this.callback.onResult(tokenResp);
                }
            } catch (Exception e) {
            }
        } else {
            try {
                if (this.callback != null) {
                    // Reached only when building the -7001 error object failed in doInBackground,
                    // leaving the result null.
                    this.callback.onResult(new org.json.JSONObject("{\"error\":-8000}"));
                }
            } catch (Exception e2) {
            }
        }
    }
}
