package h6;

/** Number helpers. */
public final class v_2 {
    private v_2() {
    }

    /** numerator / denominator, rounded up. */
    public static int g(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}
