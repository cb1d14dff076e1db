package aa;

import java.util.Collections;
import java.util.Set;

/** The empty set. */
public final class EmptySet {
    public static final Set X = Collections.emptySet();

    private EmptySet() {
    }
}
