package O6;

import java.util.ArrayList;

/** Collects items for an immutable list. */
public class F_2 {
    private final ArrayList<Object> items = new ArrayList<>();

    public F_2 a(Object item) {
        items.add(item);
        return this;
    }

    public g0_2 g() {
        return new g0_2(items.toArray());
    }
}
