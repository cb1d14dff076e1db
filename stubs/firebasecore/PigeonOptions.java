// Stand-in for the firebase_core Flutter plugin (GeneratedAndroidFirebaseCore.PigeonFirebaseOptions).
package firebasecore;

/** Firebase options as sent to Flutter. */
public class PigeonOptions {
    public String apiKey;
    public String appId;
    public String messagingSenderId;
    public String projectId;
}
