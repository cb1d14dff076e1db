package S;

/** The format a renderer samples its input in. */
public enum InputFormat {
    DEFAULT,
    YUV
}
