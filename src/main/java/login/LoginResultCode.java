package login;

/**
 * How a login ended, with the value logged for it.
 */
public enum LoginResultCode {
    ERROR("error");

    public final String loggingValue;

    LoginResultCode(String loggingValue) {
        this.loggingValue = loggingValue;
    }
}
