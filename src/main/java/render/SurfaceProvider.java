package render;

import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import consumer.SurfaceEventConsumer;

/** An output surface of a processor; whoever takes it is told its events on the given executor. */
public class SurfaceProvider {
    public final Surface surface;
    public Executor executor;
    public final AtomicReference<SurfaceEventConsumer> listener = new AtomicReference<>();

    public SurfaceProvider(Surface surface) {
        this.surface = surface;
    }

    public Surface provideSurface(Executor executor, SurfaceEventConsumer listener) {
        this.executor = executor;
        this.listener.set(listener);
        return surface;
    }
}
