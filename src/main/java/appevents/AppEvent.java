package appevents;

/**
 * An app event; implicit ones are logged by the SDK itself, explicit ones by the app.
 */
public class AppEvent {
    public final String eventName;
    public final boolean implicit;

    public AppEvent(String eventName, boolean implicit) {
        this.eventName = eventName;
        this.implicit = implicit;
    }
}
