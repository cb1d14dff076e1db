package tasks;

import androidx.lifecycle.MutableLiveData;

import completer.Completer;

import futures.Resolver;

import io.sentry.internal.debugmeta.DispatchingHandler;

/**
 * Kind 22 completes with the current value of the handler's live data (its primary), or fails
 * while it has none.
 */
public final class FutureResolver implements Resolver {
    public final int kind;
    public final DispatchingHandler handler;

    public FutureResolver(int kind, DispatchingHandler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public Object attachCompleter(Completer completer) {
        Object value = ((MutableLiveData) handler.primary).getValue();
        if (value == null) {
            completer.setException(new IllegalStateException("Observable has not yet been initialized with a value."));
        } else {
            completer.set(value);
        }
        return "fetch data";
    }
}
