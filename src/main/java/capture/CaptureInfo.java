package capture;

/**
 * State of a capture request: once closed, later errors for it are dropped.
 */
public final class CaptureInfo {
    public boolean closed;
}
