package G;

/** A capture request's options (b); j and i are the keys of the JPEG quality and the rotation. */
public class CaptureConfig {
    public static final String j = "camerax.core.captureConfig.jpegQuality";
    public static final String i = "camerax.core.captureConfig.rotation";

    public final Config b;

    public CaptureConfig(Config options) {
        b = options;
    }
}
