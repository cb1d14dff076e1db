/*
 * A fixed-size list over an array; AbstractList makes add, set and remove throw
 * UnsupportedOperationException.
 */
package O6;

import java.util.AbstractList;

/** A list that cannot be changed. */
public class ImmutableList extends AbstractList<Object> {
    private final Object[] items;

    /**
     * Keeps the array without copying it.
     */
    ImmutableList(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
