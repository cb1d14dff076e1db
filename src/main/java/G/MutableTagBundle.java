package G;

import java.util.HashMap;
import java.util.Map;

/** Tags attached to a capture request, by key. */
public class MutableTagBundle {
    public final Map<String, Object> tagMap = new HashMap<>();
}
