package playback;

/**
 * A renderer failure, kept to be raised on the playback thread.
 */
public class RenderException extends Exception {
    public RenderException(String message) {
        super(message);
    }
}
