/*
 * Holds the consumer that lists are passed to; it adds no behaviour of its own.
 */
package batch;

import java.util.List;
import java.util.function.Consumer;

/** Hands lists to its receiver. */
public class ListDispatcher {
    public final Consumer<List<?>> receiver;

    public ListDispatcher(Consumer<List<?>> receiver) {
        this.receiver = receiver;
    }
}
