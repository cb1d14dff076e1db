package K;

import futures.ListenableResult;

/** Turns a value into a future of the next step. */
public interface a_2 {
    ListenableResult apply(Object input) throws Exception;
}
