package request;

/**
 * Error raised by the SDK, e.g. the exception a failed request carries.
 */
public class SdkException extends RuntimeException {
    public SdkException(String message) {
        super(message);
    }
}
