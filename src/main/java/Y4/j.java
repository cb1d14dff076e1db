package Y4;

import V4.d_2;

/** Where events go: a backend (a) at a priority (c). */
public class j {
    public final String a;
    public final d_2 c;

    public j(String backendName, d_2 priority) {
        a = backendName;
        c = priority;
    }

    public j b(d_2 priority) {
        return new j(a, priority);
    }
}
