package Q;

import futures.ListenableResult;

import kotlin.jvm.functions.Function0;

/** Holds Y for a job picked by kind; kind 6 chains the future that the lambda Y gives. */
public class MultiplexAsyncFunction implements K.AsyncFunction {
    public final int kind;
    public final Object Y;

    public MultiplexAsyncFunction(int kind, Object y) {
        this.kind = kind;
        Y = y;
    }

    @Override
    public ListenableResult apply(Object input) {
        return (ListenableResult) ((Function0<?>) Y).invoke();
    }
}
