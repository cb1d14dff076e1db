package camerasurface;

import android.util.Size;

import completer.Completer;

/** A request for a surface of the given size. */
public class SurfaceRequest {
    public final Size resolution;
    /** Set when the surface is to be recreated. */
    public final Completer completer = new Completer();
    /** Completed with the surface, or failed when none will be provided. */
    public final Completer surfaceCompleter = new Completer();

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public boolean isServiced() {
        return surfaceCompleter.isDone();
    }

    /** False when the request was already serviced. */
    public boolean willNotProvideSurface() {
        return surfaceCompleter.setException(new IllegalStateException("Surface request will not complete."));
    }
}
