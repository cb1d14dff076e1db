package capture;

import camerasurface.SurfaceRequest;

/** A texture view's surface state: the request it serves, its surface, and who waits for the surface to be free. */
public class CameraSurfaceState {
    public SurfaceRequest surfaceRequest;
    public Object surfaceTarget;
    public Completion completionHandle;

    /** Told once the surface is no longer in use. */
    public interface Completion {
        void finish();
    }
}
