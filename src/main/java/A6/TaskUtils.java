package A6;

import M6.Task;
import M6.CompletableTask;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** Task helpers. */
public final class TaskUtils {
    private TaskUtils() {
    }

    /** Whether the device runs Android 10 (API 29) or later. */
    public static boolean isAtLeastQ() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q;
    }

    /** A task already completed with the result. */
    public static CompletableTask forResult(Object result) {
        CompletableTask task = new CompletableTask();
        task.setResult(result);
        return task;
    }

    /** Blocks until the task is complete; a failure comes back as the cause of an ExecutionException. */
    public static Object await(Task task) throws ExecutionException, InterruptedException {
        synchronized (task) {
            while (!task.isComplete()) {
                task.wait();
            }
        }
        if (!task.i()) {
            throw new ExecutionException(task.e());
        }
        return task.f();
    }

    /** Runs the callable on the executor; the task completes with its value or its exception. */
    public static CompletableTask callOn(Executor executor, Callable<?> callable) {
        CompletableTask task = new CompletableTask();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }
}
