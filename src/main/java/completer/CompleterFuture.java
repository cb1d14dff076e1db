package completer;

import java.util.concurrent.CancellationException;

/**
 * A future completed through its Completer side; cancelling it fails it with a
 * CancellationException unless it is already done.
 */
public final class CompleterFuture extends Completer {
    public boolean cancel(boolean mayInterruptIfRunning) {
        return setException(new CancellationException("Future was cancelled"));
    }
}
