package appevents;

/**
 * The app that events are logged for.
 */
public class TokenAppId {
    public final String applicationId;

    public TokenAppId(String applicationId) {
        this.applicationId = applicationId;
    }
}
