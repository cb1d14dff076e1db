package capture;

import java.util.function.Consumer;

/**
 * The edge a capture node reports to; errorConsumer receives every capture error.
 */
public final class NodeCallbacks {
    public final Consumer<CaptureError> errorConsumer;

    public NodeCallbacks(Consumer<CaptureError> errorConsumer) {
        this.errorConsumer = errorConsumer;
    }
}
