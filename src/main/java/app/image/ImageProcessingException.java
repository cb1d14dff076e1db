package app.image;

/** An image could not be decoded. */
public class ImageProcessingException extends Exception {
    public ImageProcessingException(String message, Throwable cause) {
        super(message, cause);
    }

    public ImageProcessingException(Throwable cause) {
        super(cause);
    }
}
