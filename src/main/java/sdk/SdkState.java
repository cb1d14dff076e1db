package sdk;

/** Whether the SDK is set up to log app events; events are dropped until it is. */
public final class SdkState {
    private static volatile boolean ready;

    private SdkState() {
    }

    public static boolean isReady() {
        return ready;
    }

    public static void setReady(boolean value) {
        ready = value;
    }
}
