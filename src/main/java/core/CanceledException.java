package core;

/**
 * A request was cancelled before it got its result.
 */
public final class CanceledException extends RuntimeException {
    public CanceledException(String message) {
        super(message);
    }
}
