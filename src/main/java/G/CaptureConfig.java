package G;

/** A capture request's options, with the keys of the JPEG quality and the rotation. */
public class CaptureConfig {
    public static final String OPTION_JPEG_QUALITY = "camerax.core.captureConfig.jpegQuality";
    public static final String OPTION_ROTATION = "camerax.core.captureConfig.rotation";

    public final Config implementationOptions;

    public CaptureConfig(Config options) {
        implementationOptions = options;
    }
}
