package taskcore;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

/** A task completed once, with a result or an exception, that others can wait for. */
public class TaskSource {
    private final CountDownLatch done = new CountDownLatch(1);
    private Object result;
    private Exception exception;

    public void setResult(Object result) {
        finish(result, null);
    }

    public void setException(Exception exception) {
        finish(null, exception);
    }

    private synchronized void finish(Object result, Exception exception) {
        if (done.getCount() == 0) {
            throw new IllegalStateException("Task is already complete");
        }
        this.result = result;
        this.exception = exception;
        done.countDown();
    }

    /** Blocks until complete; an exception comes back as the cause of an ExecutionException. */
    public Object await() throws ExecutionException, InterruptedException {
        done.await();
        synchronized (this) {
            if (exception != null) {
                throw new ExecutionException(exception);
            }
            return result;
        }
    }
}
