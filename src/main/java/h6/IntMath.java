package h6;

/** Number helpers. */
public final class IntMath {
    private IntMath() {
    }

    /** numerator / denominator, rounded up. */
    public static int ceilDivide(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}
