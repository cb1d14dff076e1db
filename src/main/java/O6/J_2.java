package O6;

/** Immutable list helpers. */
public final class J_2 {
    private J_2() {
    }

    public static F_2 l() {
        return new F_2();
    }
}
