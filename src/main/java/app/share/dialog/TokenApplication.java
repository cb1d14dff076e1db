/*
 * Application base exposing one process-wide token string through a static field.
 */
package app.share.dialog;

public abstract class TokenApplication extends android.app.Application {
    public static String sharedToken;
}
