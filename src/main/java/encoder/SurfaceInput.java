package encoder;

import android.view.Surface;

import java.util.concurrent.Executor;

import app.tasks.DispatchRunnable;
import shared.CompositeHandle;

/** Encoder input that comes through a surface; a listener is told of its surface on the listener's executor. */
public class SurfaceInput {
    public Surface surface;

    public void setOnSurfaceUpdateListener(Executor executor, CompositeHandle listener) {
        if (surface != null) {
            executor.execute(new DispatchRunnable(listener, surface, 3));
        }
    }
}
