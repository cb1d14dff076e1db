package app.sdk;

/**
 * Activity request codes of the SDK: each is an offset from 0xface.
 */
public enum RequestCode {
    Login(0);

    private final int offset;

    RequestCode(int offset) {
        this.offset = offset;
    }

    public int value() {
        return 0xface + offset;
    }
}
