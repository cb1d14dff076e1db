/*
 * Copies into a new HashSet, then wraps it read-only; later changes to the source don't show.
 */
package collections;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Read-only copies of sets.
 */
public final class SetCopies {
    public static Set copyOf(Set set) {
        return Collections.unmodifiableSet(new HashSet(set));
    }
}
