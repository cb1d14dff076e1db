package app.sdk;

/**
 * Argument checks that throw IllegalArgumentException naming the argument.
 */
public final class Validation {
    public static void notNullOrEmpty(String arg, String name) {
        if (TextChecks.isNullOrEmpty(arg)) {
            throw new IllegalArgumentException("Argument '" + name + "' cannot be null or empty");
        }
    }
}
