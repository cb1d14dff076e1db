package g1;

/** Number helpers. */
public final class u_2 {
    private u_2() {
    }

    /** numerator / denominator, rounded up. */
    public static int g(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}
