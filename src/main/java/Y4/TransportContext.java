/*
 * Pairs a backend name with an event priority; withPriority returns a new context on the same
 * backend and leaves this one unchanged.
 */
package Y4;

import V4.Priority;

/** Where events go: a backend at a priority. */
public class TransportContext {
    public final String backend;
    public final Priority eventPriority;

    public TransportContext(String backendName, Priority priority) {
        backend = backendName;
        eventPriority = priority;
    }

    public TransportContext withPriority(Priority priority) {
        return new TransportContext(backend, priority);
    }
}
