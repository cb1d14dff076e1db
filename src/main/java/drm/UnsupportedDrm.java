package drm;

/**
 * The requested DRM scheme is not supported.
 */
public class UnsupportedDrm extends Exception {
}
