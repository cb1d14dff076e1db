package request;

/**
 * Error of a failed request, carrying its exception, or the code, type and message the server sent.
 */
public class RequestError {
    public final SdkException exception;
    public final int errorCode;
    public final String errorType;
    public final String errorMessage;

    public RequestError(SdkException exception) {
        this(-1, null, null, exception);
    }

    public RequestError(int errorCode, String errorType, String errorMessage) {
        this(errorCode, errorType, errorMessage, null);
    }

    private RequestError(int errorCode, String errorType, String errorMessage, SdkException exception) {
        this.errorCode = errorCode;
        this.errorType = errorType;
        this.errorMessage = errorMessage;
        this.exception = exception;
    }

    /** The server's message, else the exception's. */
    public String getErrorMessage() {
        if (errorMessage != null) {
            return errorMessage;
        }
        return exception == null ? null : exception.getMessage();
    }
}
