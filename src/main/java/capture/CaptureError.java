package capture;

import core.CaptureException;

/**
 * A capture failure tagged with the id of the request it belongs to.
 */
public final class CaptureError {
    public final int requestId;
    public final CaptureException exception;

    public CaptureError(int requestId, CaptureException exception) {
        this.requestId = requestId;
        this.exception = exception;
    }
}
