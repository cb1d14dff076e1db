package messaging;

/** The reply to a method call: a result, or an error code, message and details. */
public interface MethodResult {
    void success(Object result);

    void error(String code, String message, Object details);
}
