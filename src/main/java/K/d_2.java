package K;

import futures.ListenableResult;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** A future that further steps are chained on; it has the outcome of the future it wraps. */
public class d_2 implements ListenableResult {
    private final ListenableResult delegate;

    private d_2(ListenableResult delegate) {
        this.delegate = delegate;
    }

    public static d_2 b(ListenableResult future) {
        return future instanceof d_2 ? (d_2) future : new d_2(future);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public Object get() throws ExecutionException {
        return delegate.get();
    }
}
