package Z7;

/** An error answered by the config server, with its HTTP status and an error code. */
public class ConfigServerException extends Exception {
    public final int httpStatusCode;
    public final int code;

    public ConfigServerException(String message, int httpStatusCode, int code) {
        super(message);
        this.httpStatusCode = httpStatusCode;
        this.code = code;
    }
}
