package states;

/** State codes are ordinal + 1; 0 stands for no state. */
public final class StateCodes {
    private StateCodes() {
    }

    public static int code(int state) {
        if (state == 0) {
            throw new NullPointerException("no state");
        }
        return state - 1;
    }
}
