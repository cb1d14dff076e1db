package S;

/** The format a renderer samples its input in. */
public enum g_2 {
    DEFAULT,
    YUV
}
