package jsonio;

/** Failure to read or write JSON, or to build the object it stands for. */
public class JsonIoException extends RuntimeException {
    public JsonIoException(String message) {
        super(message);
    }
}
