package capture;

/**
 * A capture request being processed, known by its id.
 */
public final class CaptureRequest {
    public final int id;

    public CaptureRequest(int id) {
        this.id = id;
    }
}
