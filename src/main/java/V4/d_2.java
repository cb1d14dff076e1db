package V4;

/** Priority of an event. */
public enum d_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
