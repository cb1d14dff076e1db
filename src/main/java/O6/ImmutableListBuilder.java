/*
 * Collects items in order, nulls and duplicates kept, for an ImmutableList.
 */
package O6;

import java.util.ArrayList;

/** Collects items for an immutable list. */
public class ImmutableListBuilder {
    private final ArrayList<Object> items = new ArrayList<>();

    public ImmutableListBuilder a(Object item) {
        items.add(item);
        return this;
    }

    public ImmutableList g() {
        // toArray copies, so later a calls leave lists already built unchanged.
        return new ImmutableList(items.toArray());
    }
}
