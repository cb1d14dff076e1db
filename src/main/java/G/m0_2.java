package G;

import java.util.HashMap;
import java.util.Map;

/** Tags attached to a capture request, by key. */
public class m0_2 {
    public final Map<String, Object> a = new HashMap<>();
}
