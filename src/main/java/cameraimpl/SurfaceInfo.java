package cameraimpl;

/** Time base of the frames of a surface. */
public enum SurfaceInfo {
    UPTIME,
    REALTIME
}
