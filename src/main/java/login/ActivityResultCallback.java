/*
 * Forwards the login activity's result to LoginController, which updates the current token and
 * answers the waiting result.
 */
package login;

import android.content.Intent;

import app.sdk.CallbackRegistry;

/**
 * Passes the login activity's result to the login controller.
 */
public final class ActivityResultCallback implements CallbackRegistry.Callback {
    public final LoginController controller;

    public ActivityResultCallback(LoginController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onActivityResult(int resultCode, Intent data) {
        // LoginController's onActivityResult always returns true, so this does too.
        return controller.onActivityResult(resultCode, data);
    }
}
