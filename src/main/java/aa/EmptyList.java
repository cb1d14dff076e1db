/*
 * Holds one shared immutable empty list; the private constructor prevents instances.
 */
package aa;

import java.util.Collections;
import java.util.List;

/** The empty list. */
public final class EmptyList {
    public static final List INSTANCE = Collections.emptyList();

    private EmptyList() {
    }
}
