package video;

import camerasurface.SurfaceRequest;
import cameraimpl.SurfaceInfo;
import completer.Completer;
import futures.Resolver;
import capture.SessionCallback;
import videoio.AudioSettings;

/** Creates the session's encoder for the request; the future completes with the encoder. */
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
        session.encoder = session.encoderFactory.createEncoder(session.executor, spec, profiles);
        session.state = 4;
        completer.set(session.encoder);
        return "ConfigureVideoEncoderFuture " + session;
    }
}
