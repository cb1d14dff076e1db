// Stand-in for CameraX camera-core (CameraX init runnable): the first attempt succeeds.
package E;

import android.content.Context;

import completer.Completer;

import java.util.concurrent.Executor;

/**
 * One attempt to initialize the camera runtime. No camera hardware is driven here, so the first
 * attempt succeeds and completes the completer.
 */
public class CameraInitAttempt implements Runnable {
    public final CameraRuntime cameraX;
    public final Context context;
    public final Executor executor;
    public final int attempt;
    public final Completer completer;
    public final long startMs;

    public CameraInitAttempt(CameraRuntime cameraX, Context context, Executor executor, int attempt, Completer completer, long startMs) {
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
