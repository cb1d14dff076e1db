// Stand-in for CameraX camera-core (R8-renamed CameraX init runnable): the first attempt succeeds.
package E;

import android.content.Context;

import completer.Completer;

import java.util.concurrent.Executor;

/**
 * One attempt to initialize the camera runtime. No camera hardware is driven here, so the first
 * attempt succeeds and completes the completer.
 */
public class v_2 implements Runnable {
    public final w_2 cameraX;
    public final Context context;
    public final Executor executor;
    public final int attempt;
    public final Completer completer;
    public final long startMs;

    public v_2(w_2 cameraX, Context context, Executor executor, int attempt, Completer completer, long startMs) {
        this.cameraX = cameraX;
        this.context = context;
        this.executor = executor;
        this.attempt = attempt;
        this.completer = completer;
        this.startMs = startMs;
    }

    @Override
    public void run() {
        completer.set(null);
    }
}
