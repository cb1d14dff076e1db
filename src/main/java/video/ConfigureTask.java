/*
 * Resolves a future by creating the session's video encoder and wiring its input surface to the
 * surface request. The future completes later, from the encoder's surface update on the session
 * executor, not when attachCompleter returns.
 */
package video;

import app.tasks.ErrorReporter;
import camerasurface.SurfaceRequest;
import cameraimpl.SurfaceInfo;
import completer.Completer;
import futures.Resolver;
import capture.SessionCallback;
import encoder.SurfaceInput;
import shared.CompositeHandle;
import videoio.AudioSettings;

import java.util.concurrent.Executor;

/** Creates the session's encoder; the future completes with it once the request has its input surface. */
public class ConfigureTask implements Resolver {
    private final SessionCallback session;
    private final SurfaceRequest request;
    private final SurfaceInfo surfaceInfo;
    private final AudioSettings profiles;
    private final VideoSpec spec;

    public ConfigureTask(SessionCallback session, SurfaceRequest request, SurfaceInfo surfaceInfo,
            AudioSettings profiles, VideoSpec spec) {
        this.session = session;
        this.request = request;
        this.surfaceInfo = surfaceInfo;
        this.profiles = profiles;
        this.spec = spec;
    }

    @Override
    public Object attachCompleter(Completer completer) throws Exception {
        // The encoder is stored on the session before the listener is set, and a failure from the
        // factory propagates out of attachCompleter.
        session.encoder = session.encoderFactory.createEncoder(session.executor, spec, profiles);
        // The session's surface update provides the encoder's input surface and completes.
        ((SurfaceInput) ((ErrorReporter) session.encoder).input).setOnSurfaceUpdateListener(
                (Executor) session.sessionExecutor, new CompositeHandle(session, completer, request));
        // The returned string labels the future with its session.
        return "ConfigureVideoEncoderFuture " + session;
    }
}
