/*
 * Static wrappers that build a master-key KeyGenParameterSpec builder under a fixed alias and a
 * WebMessage carrying ports. The other two methods have empty bodies.
 */
package app.sdk;

import android.security.keystore.KeyGenParameterSpec;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

public abstract class SecurityApiHelper {
    public static KeyGenParameterSpec.Builder createMasterKeySpecBuilder() {
        return new KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3);
    }

    public static WebMessage createWebMessage(String data, WebMessagePort[] ports) {
        return new WebMessage(data, ports);
    }

    public static void noop() {
    }

    public static void doNothing() {
    }
}
