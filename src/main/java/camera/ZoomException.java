package camera;

/** A zoom operation was cancelled before it took effect. */
public class ZoomException extends Exception {
    public ZoomException(String message) {
        super(message);
    }
}
