/*
 * Static argument guards that throw with a message naming the offending key, value or argument.
 */
package collect;

/** Argument checks of the collection builders. */
public final class Checks {
    private Checks() {
    }

    /**
     * The key is checked first, so an entry with both sides null reports the null key.
     */
    public static void checkEntry(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /**
     * Returns the value unchanged so it can be used inline; zero passes.
     */
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
