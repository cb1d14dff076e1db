package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** A result that arrives later; listeners run on their executor once it is done. */
public interface ListenableResult {
    void addListener(Runnable listener, Executor executor);

    boolean isDone();

    /** The value once done; a failure is thrown as ExecutionException with it as the cause. */
    Object get() throws ExecutionException;
}
