/*
 * Applies a function to each list item and returns a new mutable ArrayList in the same order.
 */
package app.collect;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class StreamHelper {
    /** Each item mapped by the function, in order. */
    public static List<Object> map(List<?> items, Function<Object, Object> function) {
        // Sized to the input, so the adds never resize it.
        ArrayList<Object> result = new ArrayList<>(items.size());
        for (Object item : items) {
            result.add(function.apply(item));
        }
        return result;
    }
}
