package login;

/**
 * The app a login is done in.
 */
public enum TargetApp {
    FACEBOOK("facebook");

    public final String value;

    TargetApp(String value) {
        this.value = value;
    }
}
