package Y4;

import V4.Priority;

/** Where events go: a backend (a) at a priority (c). */
public class TransportContext {
    public final String a;
    public final Priority c;

    public TransportContext(String backendName, Priority priority) {
        a = backendName;
        c = priority;
    }

    public TransportContext b(Priority priority) {
        return new TransportContext(a, priority);
    }
}
