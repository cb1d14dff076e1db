// Stand-in for CameraX camera-core (R8-renamed CameraX): d is the camera executor.
package E;

import futures.ListenableResult;

import java.util.concurrent.Executor;

/** The camera runtime: work runs on its executor (d); initFuture completes once it is ready. */
public class w_2 extends core.ResultValue {
    public final Executor d;
    public ListenableResult initFuture;

    public w_2(Executor executor) {
        d = executor;
    }
}
