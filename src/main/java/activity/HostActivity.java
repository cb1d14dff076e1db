package activity;

import android.app.Activity;
import android.content.Intent;

import app.sdk.CallbackRegistry;

/**
 * The activity a plugin is attached to; activity results go to the callback registered for their
 * request code.
 */
public class HostActivity extends Activity {
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CallbackRegistry.Callback callback;
        synchronized (CallbackRegistry.lock) {
            callback = (CallbackRegistry.Callback) CallbackRegistry.callbacks.get(requestCode);
        }
        if (callback != null) {
            callback.onActivityResult(resultCode, data);
        }
    }
}
