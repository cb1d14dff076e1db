package events;

/** State of an encoder's buffer provider. */
public enum Event {
    ACTIVE,
    INACTIVE
}
