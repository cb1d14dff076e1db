package capture;

import camerasurface.SurfaceRequest;
import completer.Completer;
import encoding.EncoderFactory;
import executors.SequentialExecutor;
import futures.ListenableResult;

import android.view.Surface;

import java.util.concurrent.Executor;

/**
 * A video encoder session: sets up and releases one video encoder for a surface request. state is
 * the session state's ordinal + 1: 1 not initialized, 2 initializing, 3 pending release, 4 ready,
 * 5 released.
 */
public class SessionCallback {
    public EncoderFactory encoderFactory;
    public Object sessionExecutor;
    public Executor executor;
    public int state = 1;
    public SurfaceRequest surfaceRequest;
    public Object encoder;
    public ListenableResult readyFuture;
    public ListenableResult releaseFuture;
    public Completer readyCompleter;
    public Completer releaseCompleter;
    /** The surface handed to the request, and who is told when it is replaced (on readyExecutor). */
    public Surface activeSurface;
    public Object readyOutput;
    public Object readyExecutor;

    public SessionCallback() {
    }

    public SessionCallback(EncoderFactory encoderFactory, SequentialExecutor sessionExecutor, Executor executor) {
        this.encoderFactory = encoderFactory;
        this.sessionExecutor = sessionExecutor;
        this.executor = executor;
    }

    /** Ends the session at once: the ready future fails, the release future gets the encoder. */
    public void terminate() {
        if (state == 5) {
            return;
        }
        state = 5;
        if (readyCompleter != null) {
            readyCompleter.setException(new IllegalStateException("VideoEncoderSession terminated"));
        }
        if (releaseCompleter != null) {
            releaseCompleter.set(encoder);
        }
    }
}
