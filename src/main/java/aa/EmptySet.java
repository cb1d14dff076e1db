/*
 * Holds one shared immutable empty set; the private constructor prevents instances.
 */
package aa;

import java.util.Collections;
import java.util.Set;

/** The empty set. */
public final class EmptySet {
    public static final Set INSTANCE = Collections.emptySet();

    private EmptySet() {
    }
}
