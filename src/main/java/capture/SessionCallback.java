package capture;

/**
 * A video encoder session. state is the session state's ordinal + 1: 1 not initialized, 2
 * initializing, 3 pending release, 4 ready, 5 released.
 */
public class SessionCallback {
    public int state = 1;

    /** Ends the session at once. */
    public void terminate() {
        state = 5;
    }
}
