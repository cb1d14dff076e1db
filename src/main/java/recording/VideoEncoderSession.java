package recording;

import camerasurface.SurfaceRequest;
import completer.Completer;
import encoding.EncoderFactory;
import executors.SequentialExecutor;
import futures.ListenableResult;

import java.util.concurrent.Executor;

/**
 * Sets up and releases one video encoder for a surface request. state is stored as ordinal + 1:
 * 1 NOT_INITIALIZED, 2 INITIALIZING, 3 PENDING_RELEASE, 4 READY, 5 RELEASED.
 */
public class VideoEncoderSession {
    public final EncoderFactory encoderFactory;
    public final Object sessionExecutor;
    public final Executor executor;
    public int state = 1;
    public SurfaceRequest surfaceRequest;
    public Object encoder;
    public ListenableResult readyFuture;
    public ListenableResult releaseFuture;
    public Completer readyCompleter;
    public Completer releaseCompleter;

    public VideoEncoderSession(EncoderFactory encoderFactory, SequentialExecutor sessionExecutor, Executor executor) {
        this.encoderFactory = encoderFactory;
        this.sessionExecutor = sessionExecutor;
        this.executor = executor;
    }

    /** Releases at once: the ready future fails, the release future completes with the encoder. */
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
