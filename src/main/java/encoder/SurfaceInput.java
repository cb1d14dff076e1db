package encoder;

import android.view.Surface;

import java.util.concurrent.Executor;

import app.tasks.DispatchRunnable;
import shared.CompositeHandle;

/** Encoder input that comes through a surface; its listener is told of the surface on its executor. */
public class SurfaceInput {
    public Surface surface;
    public Executor executor;
    public CompositeHandle listener;

    public void setOnSurfaceUpdateListener(Executor executor, CompositeHandle listener) {
        this.executor = executor;
        this.listener = listener;
        if (surface != null) {
            executor.execute(new DispatchRunnable(listener, surface, 3));
        }
    }
}
