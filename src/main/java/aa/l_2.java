package aa;

import java.util.Collections;
import java.util.List;

/** The empty list. */
public final class l_2 {
    public static final List X = Collections.emptyList();

    private l_2() {
    }
}
