package drm;

/**
 * A reference to a session acquired in advance; released when no longer needed.
 */
public interface SessionReference {
    /** A reference to no session. */
    SessionReference EMPTY = () -> { };

    void release();
}
