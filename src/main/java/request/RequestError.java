package request;

/**
 * Error of a failed request, carrying its exception.
 */
public class RequestError {
    public final SdkException exception;

    public RequestError(SdkException exception) {
        this.exception = exception;
    }
}
