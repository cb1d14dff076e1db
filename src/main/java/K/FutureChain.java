package K;

import futures.ListenableResult;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** A future that further steps are chained on; it has the outcome of the future it wraps. */
public class FutureChain implements ListenableResult {
    private final ListenableResult delegate;

    private FutureChain(ListenableResult delegate) {
        this.delegate = delegate;
    }

    public static FutureChain from(ListenableResult future) {
        return future instanceof FutureChain ? (FutureChain) future : new FutureChain(future);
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
