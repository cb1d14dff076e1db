package common;

/** Runs submitted tasks. */
public interface TaskExecutor {
    void execute(Runnable task);
}
