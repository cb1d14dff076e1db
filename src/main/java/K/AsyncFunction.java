package K;

import futures.ListenableResult;

/** Turns a value into a future of the next step. */
public interface AsyncFunction {
    ListenableResult apply(Object input) throws Exception;
}
