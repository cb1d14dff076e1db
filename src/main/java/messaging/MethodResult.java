package messaging;

/** The reply to a method call: a result, an error code, message and details, or not implemented. */
public interface MethodResult {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
