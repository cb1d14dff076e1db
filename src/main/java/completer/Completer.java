/*
 * Holds a single outcome set by set or setException; the first call wins and later ones return
 * false. Listeners added before completion are queued and posted to their executors once it
 * completes; those added afterwards are posted at once.
 */
package completer;

import futures.ListenableResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** Completes a future once, with a value or an error, and then runs its listeners. */
public class Completer implements ListenableResult {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean done;
    private Object value;
    private Throwable error;

    public boolean set(Object value) {
        return finish(value, null);
    }

    public boolean setException(Throwable error) {
        return finish(null, error);
    }

    /**
     * State is set and the listener list copied under the lock, but listeners run after it is
     * released, so they never run while holding this object's lock.
     */
    private boolean finish(Object value, Throwable error) {
        List<Runnable> waiting;
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            this.value = value;
            this.error = error;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : waiting) {
            listener.run();
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        Runnable posted = () -> executor.execute(listener);
        synchronized (this) {
            if (!done) {
                listeners.add(posted);
                return;
            }
        }
        posted.run();
    }

    @Override
    public synchronized boolean isDone() {
        return done;
    }

    @Override
    public synchronized Object get() throws ExecutionException {
        // get never blocks: before completion it throws IllegalStateException, and a stored error
        // comes back wrapped in ExecutionException.
        if (!done) {
            throw new IllegalStateException("Not done yet");
        }
        if (error != null) {
            throw new ExecutionException(error);
        }
        return value;
    }
}
