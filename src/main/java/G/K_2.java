package G;

/** A capture request's options (b); j and i are the keys of the JPEG quality and the rotation. */
public class K_2 {
    public static final String j = "camerax.core.captureConfig.jpegQuality";
    public static final String i = "camerax.core.captureConfig.rotation";

    public final p0_2 b;

    public K_2(p0_2 options) {
        b = options;
    }
}
