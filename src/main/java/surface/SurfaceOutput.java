package surface;

/**
 * A surface a processor draws into; closed when the processor no longer needs it.
 */
public interface SurfaceOutput {
    void close();
}
