package taskutil;

import taskcore.TaskSource;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** Blocking and executor helpers for tasks. */
public final class ScopedStorageCheck {
    private ScopedStorageCheck() {
    }

    public static Object await(TaskSource task) throws ExecutionException, InterruptedException {
        return task.await();
    }

    /** Runs the callable on the executor; the task completes with its value or its exception. */
    public static TaskSource callOn(Executor executor, Callable<?> callable) {
        TaskSource task = new TaskSource();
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
