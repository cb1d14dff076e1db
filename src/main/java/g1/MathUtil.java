package g1;

/** Number helpers. */
public final class MathUtil {
    private MathUtil() {
    }

    /** numerator / denominator, rounded up. */
    public static int ceilDivide(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}
