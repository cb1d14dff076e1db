/*
 * Tells whether a string is null or has length zero.
 */
package app.sdk;

/**
 * String checks.
 */
public final class TextChecks {
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
