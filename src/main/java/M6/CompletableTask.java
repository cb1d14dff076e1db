/*
 * A one-shot task guarded by its own monitor: setResult or setException completes it once, and
 * notifyAll wakes threads waiting on it, as TaskUtils.await does.
 */
package M6;

/** A task completed once with a result or a failure. */
public class CompletableTask extends Task {
    private boolean complete;
    private Object result;
    private Exception failure;

    public synchronized void setResult(Object value) {
        finish(value, null);
    }

    public synchronized void setException(Exception exception) {
        finish(null, exception);
    }

    private void finish(Object value, Exception exception) {
        // A second completion throws, so a result or failure is never overwritten.
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        result = value;
        failure = exception;
        // Runs under the monitor because both setters are synchronized; waiters recheck isComplete
        // after waking.
        notifyAll();
    }

    @Override
    public synchronized boolean isComplete() {
        return complete;
    }

    @Override
    public synchronized boolean i() {
        return complete && failure == null;
    }

    @Override
    public synchronized Exception e() {
        return failure;
    }

    /** The result; a failed task throws its failure. */
    @Override
    public synchronized Object f() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (failure != null) {
            // Wraps the failure, so callers check i() before asking for the result.
            throw new IllegalStateException(failure);
        }
        return result;
    }
}
