package request;

/** A request the server answered with an error. */
public class ServiceException extends SdkException {
    public final RequestError requestError;

    public ServiceException(RequestError requestError, String message) {
        super(message);
        this.requestError = requestError;
    }
}
