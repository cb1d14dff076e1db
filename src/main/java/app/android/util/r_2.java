package app.android.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** App events saved to disk, by access token and application id. */
public class r_2 implements Serializable {
    public final HashMap<b_2, List<Object>> events = new HashMap<>();

    public void a(b_2 key, List<Object> appEvents) {
        events.computeIfAbsent(key, k -> new ArrayList<>()).addAll(appEvents);
    }
}
