// Stand-in for CameraX camera-core (CameraX) and its cameraExecutor.
package E;

import android.content.Context;

import app.multitask.MultiDispatchTask;
import executors.Logger;
import futures.ListenableResult;

import java.util.concurrent.Executor;

/** The camera runtime: work runs on its cameraExecutor; initFuture completes once it is ready. */
public class CameraRuntime extends core.ResultValue {
    public final Executor cameraExecutor;
    public ListenableResult initFuture;

    /** Starts the runtime's initialization at once. */
    public CameraRuntime(Context context, Executor executor) {
        cameraExecutor = executor;
        initFuture = Logger.getFuture(new MultiDispatchTask(this, context, 3));
    }
}
