package async;

import tasks.PendingResult;

/**
 * Factory of tasks.
 */
public final class Results {
    private Results() {
    }

    /** A task already completed with the given result. */
    public static PendingResult of(Object result) {
        return new PendingResult(result);
    }
}
