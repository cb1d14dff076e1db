// Stand-in for the firebase_core Flutter plugin (FlutterFirebaseCorePlugin).
package firebasecore;

import java.util.Map;

/** Flutter plugin of Firebase core. */
public class CorePlugin {
    public static PigeonOptions convertOptions(Map<String, String> options) {
        PigeonOptions result = new PigeonOptions();
        result.apiKey = options.get("apiKey");
        result.appId = options.get("appId");
        result.messagingSenderId = options.get("messagingSenderId");
        result.projectId = options.get("projectId");
        return result;
    }
}
