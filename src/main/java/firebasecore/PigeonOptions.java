package firebasecore;

/** Firebase options as sent to Flutter. */
public class PigeonOptions {
    public String apiKey;
    public String appId;
    public String messagingSenderId;
    public String projectId;
}
