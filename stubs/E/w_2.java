// Stand-in for CameraX camera-core (R8-renamed CameraX): d is the camera executor.
package E;

import android.content.Context;

import app.multitask.MultiDispatchTask;
import executors.Logger;
import futures.ListenableResult;

import java.util.concurrent.Executor;

/** The camera runtime: work runs on its executor (d); initFuture completes once it is ready. */
public class w_2 extends core.ResultValue {
    public final Executor d;
    public ListenableResult initFuture;

    /** Starts the runtime's initialization at once. */
    public w_2(Context context, Executor executor) {
        d = executor;
        initFuture = Logger.getFuture(new MultiDispatchTask(this, context, 3));
    }
}
