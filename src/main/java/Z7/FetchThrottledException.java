package Z7;

/** A fetch refused because fetches are throttled. */
public class FetchThrottledException extends Exception {
    public FetchThrottledException(String message) {
        super(message);
    }
}
