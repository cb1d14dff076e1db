// Stand-in for the firebase_core Flutter plugin (GeneratedAndroidFirebaseCore.PigeonInitializeResponse).
package firebasecore;

import java.util.Map;

/** Answer to Flutter's initializeApp: the app, its options and every plugin's constants. */
public class InitializeResponse {
    public String name;
    public PigeonOptions options;
    public Boolean isAutomaticDataCollectionEnabled;
    public Map<String, Object> pluginConstants;
}
