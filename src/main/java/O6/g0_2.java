package O6;

import java.util.AbstractList;

/** A list that cannot be changed. */
public class g0_2 extends AbstractList<Object> {
    private final Object[] items;

    g0_2(Object[] items) {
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
