package core;

/**
 * A failed capture; code 2 means the capture request itself failed.
 */
public class CaptureException extends Exception {
    public final int code;

    public CaptureException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
