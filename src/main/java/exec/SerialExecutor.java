/*
 * Queues tasks and hands them to executor one at a time, in submission order.
 */
package exec;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs submitted tasks on the executor one at a time, in the order they came. */
public class SerialExecutor {
    private final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    public synchronized void submit(Runnable task) {
        // The wrapper calls next in finally, so the queue moves on even when the task throws.
        tasks.add(() -> {
            try {
                task.run();
            } finally {
                next();
            }
        });
        // A new run starts only when nothing is active; otherwise the active task's finally picks
        // this one up.
        if (active == null) {
            next();
        }
    }

    private synchronized void next() {
        // active becomes null once the queue is empty, which lets the next submit start again.
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
