package camerasurface;

import android.util.Size;
import android.view.Surface;

import completer.Completer;
import E.TransformationInfoListener;
import E.TransformationInfo;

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

    /** Whether it asks for the primary camera's stream (dual camera). */
    public boolean primary = true;
    /** The surface's transformation, once known, and who is told of it. */
    public TransformationInfo transformationInfo;
    public TransformationInfoListener transformationListener;
    public Executor transformationExecutor;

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

    /** Sets who is told of the transformation; a known transformation is told at once. */
    public void attach(Executor executor, TransformationInfoListener listener) {
        transformationListener = listener;
        transformationExecutor = executor;
        TransformationInfo info = transformationInfo;
        if (info != null) {
            executor.execute(() -> listener.onTransformationInfoUpdate(info));
        }
    }
}
