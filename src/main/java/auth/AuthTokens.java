package auth;

/**
 * Holds the current authentication token.
 */
public final class AuthTokens {
    public static volatile Object current;

    public static void setCurrent(Object token) {
        current = token;
    }
}
