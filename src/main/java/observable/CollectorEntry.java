package observable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/** A subscription: its owner's subscriber list and its own listeners. */
public class CollectorEntry {
    public final Owner owner;
    public final Set<Object> listeners = new HashSet<>();

    public CollectorEntry(Owner owner) {
        this.owner = owner;
    }

    public static class Owner {
        public final ArrayList<Object> subscribers = new ArrayList<>();
    }
}
