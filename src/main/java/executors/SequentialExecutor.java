/*
 * An Executor that runs tasks one at a time, in order, on a delegate. One drain loop empties the
 * queue, and the running flag ensures no second loop starts while it lives.
 */
package executors;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs tasks one at a time, in order, on a delegate executor. */
public class SequentialExecutor implements Executor {
    private final Executor delegate;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private boolean running;

    public SequentialExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (queue) {
            queue.add(task);
            // A drain loop is already live and will reach this task.
            if (running) {
                return;
            }
            running = true;
        }
        // The drain is handed over outside the lock, so the delegate never runs while the queue is
        // held.
        delegate.execute(this::drain);
    }

    private void drain() {
        while (true) {
            Runnable next;
            synchronized (queue) {
                next = queue.poll();
                // running is cleared under the same lock that execute adds under. A task added
                // meanwhile is either polled here or starts a new drain.
                if (next == null) {
                    running = false;
                    return;
                }
            }
            try {
                next.run();
            } catch (RuntimeException e) {
                Log.e("SequentialExecutor", "Exception while executing runnable " + next, e);
            }
        }
    }
}
