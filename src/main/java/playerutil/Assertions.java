/*
 * Static checks that throw an IllegalStateException without a message when they fail.
 */
package playerutil;

/** State checks that throw IllegalStateException. */
public final class Assertions {
    /**
     * Returns its argument, so the check can sit inline in an expression.
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new IllegalStateException();
        }
        return value;
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
