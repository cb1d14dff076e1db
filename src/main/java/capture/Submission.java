package capture;

/**
 * A capture request handed to the camera: primary is finished once the request has ended,
 * successfully or not; node receives its errors.
 */
public final class Submission {
    public final Control primary;
    public final nodes.CaptureNode node;

    public Submission(Control primary, nodes.CaptureNode node) {
        this.primary = primary;
        this.node = node;
    }

    public interface Control {
        void finish();
    }
}
