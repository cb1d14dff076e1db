/*
 * A list of longs backed by an array that doubles when full; values are only appended and read by
 * checked index.
 */
package base;

import java.util.Arrays;

/** A growable list of longs. */
public final class LongList {
    private long[] values;
    private int size;

    public LongList(int capacity) {
        values = new long[capacity];
    }

    public void add(long value) {
        if (size == values.length) {
            // Math.max lets a list made with capacity 0 grow: size 0 grows to 1, then 2, 4, 8.
            values = Arrays.copyOf(values, Math.max(1, size * 2));
        }
        values[size++] = value;
    }

    public long get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + size);
        }
        return values[index];
    }

    public int size() {
        return size;
    }
}
