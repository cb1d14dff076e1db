package s9;

import java.util.HashMap;
import java.util.Set;

import app.android.util.b_2;
import app.android.util.s_2;

/** Unsent app events, by access token and application id. */
public class f_2 {
    private final HashMap<b_2, s_2> states = new HashMap<>();

    public synchronized void a(b_2 key, Object event) {
        states.computeIfAbsent(key, k -> new s_2()).a(event);
    }

    public synchronized Set<b_2> e() {
        return states.keySet();
    }

    public synchronized s_2 b(b_2 key) {
        return states.get(key);
    }
}
