package V4;

/** Priority of an event. */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
