package video;

import camerasurface.SurfaceRequest;
import cameraimpl.SurfaceInfo;
import encoding.EncoderFactory;
import executors.SequentialExecutor;
import capture.SessionCallback;
import v4.CaptureFiles;
import videoio.AudioSettings;

import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/** Records video from a surface request through a video encoder session. */
public class VideoRecorder {
    public final EncoderFactory encoderFactory;
    public final Executor executor;
    public final SequentialExecutor sequentialExecutor;
    public final AtomicReference<VideoSpec> mediaSpec = new AtomicReference<>();
    public AudioSettings audioSettings;
    public SurfaceRequest surfaceRequest;
    public SurfaceInfo surfaceInfo;
    public SessionCallback encoderSession;
    public Object videoEncoder;
    public Throwable setupError;
    /** The request the next video setup is for. */
    public SurfaceRequest configuredRequest;
    /** Writes the recording to its output surface. */
    public final Writer writer = new Writer();

    public VideoRecorder(EncoderFactory encoderFactory, Executor executor) {
        this.encoderFactory = encoderFactory;
        this.executor = executor;
        this.sequentialExecutor = new SequentialExecutor(executor);
        this.encoderSession = new SessionCallback(encoderFactory, sequentialExecutor, executor);
    }

    public static Object resolveSpec(AtomicReference<VideoSpec> spec) {
        return spec.get();
    }

    /** Takes the request for the next video setup and posts the setup, unless it is already served. */
    public void configureSurface(SurfaceRequest request, SurfaceInfo info, boolean forceReconfigure) {
        if (request.isServiced()) {
            CaptureFiles.warn("Recorder", "Ignore the SurfaceRequest since it is already served.");
            return;
        }
        configuredRequest = request;
        sequentialExecutor.execute(new app.media.core.MultiplexRunnable(new RecorderController(this), request, info, 17));
    }

    /** Its output surface; a replaced surface is released. */
    public static class Writer {
        public Surface surface;

        public void setSurface(Surface surface) {
            if (this.surface != null && this.surface != surface) {
                this.surface.release();
            }
            this.surface = surface;
        }
    }
}
