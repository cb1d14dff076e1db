/*
 * Builds unmodifiable lists; List.of and List.copyOf throw NullPointerException on a null element.
 */
package app.collect;

import java.util.List;

/** Unmodifiable lists, without nulls. */
public final class ResultMapper {
    public static List<Object> fromSingle(Object value) {
        return List.of(value);
    }

    public static List<Object> fromIterable(List<?> values) {
        return List.copyOf(values);
    }
}
