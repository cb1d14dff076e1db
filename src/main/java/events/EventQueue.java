package events;

/** Queued events; flush sends them all. */
public interface EventQueue {
    void flush();
}
