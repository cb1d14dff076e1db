package A1;

/** A continuation that keeps the outcome it is resumed with. */
public class SafeContinuation {
    public F9.Outcome result;

    public void resumeWith(F9.Outcome outcome) {
        if (result != null) {
            throw new IllegalStateException("Already resumed");
        }
        result = outcome;
    }
}
