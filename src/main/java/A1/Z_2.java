package A1;

/** A continuation that keeps the outcome it is resumed with. */
public class Z_2 {
    public F9.j result;

    public void f(F9.j outcome) {
        if (result != null) {
            throw new IllegalStateException("Already resumed");
        }
        result = outcome;
    }
}
