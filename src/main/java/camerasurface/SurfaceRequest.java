package camerasurface;

import android.util.Size;
import android.view.Surface;

import completer.Completer;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/** A request for a surface of the given size. */
public class SurfaceRequest {
    public final Size resolution;
    /** Set when the surface is to be recreated. */
    public final Completer completer = new Completer();
    /** Completed with the surface, or failed when none will be provided. */
    public final Completer surfaceCompleter = new Completer();
    public DynamicRange dynamicRange = new DynamicRange(1, 8);

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public boolean isServiced() {
        return surfaceCompleter.isDone();
    }

    /**
     * Hands over the surface; the listener gets the result code on the executor: 0 when the surface
     * was used (no camera session holds it here, so it is released at once), 3 when the request
     * already had one.
     */
    public void provideSurface(Surface surface, Executor executor, Consumer<Object> listener) {
        int result = surfaceCompleter.set(surface) ? 0 : 3;
        executor.execute(() -> listener.accept(result));
    }

    /** False when the request was already serviced. */
    public boolean willNotProvideSurface() {
        return surfaceCompleter.setException(new IllegalStateException("Surface request will not complete."));
    }
}
