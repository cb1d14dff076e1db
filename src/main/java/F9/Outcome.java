package F9;

/** The outcome of a resumed computation: a value or a failure. */
public class Outcome {
    public final Object value;
    public final Throwable failure;

    public Outcome(Object value, Throwable failure) {
        this.value = value;
        this.failure = failure;
    }
}
