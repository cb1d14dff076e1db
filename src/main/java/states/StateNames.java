package states;

/** Names of the video encoder session states, stored as ordinal + 1. */
public final class StateNames {
    private static final String[] NAMES = {"NOT_INITIALIZED", "INITIALIZING", "PENDING_RELEASE", "READY", "RELEASED"};

    private StateNames() {
    }

    public static String nameOf(int state) {
        return state == 0 ? "null" : state > NAMES.length ? String.valueOf(state - 1) : NAMES[state - 1];
    }
}
