/*
 * Future listener for a session's encoder setup: on success it stores the encoder on the
 * controller's recorder, and on failure it stores the error there as setupError.
 */
package video;

import futures.FutureListener;
import capture.SessionCallback;
import support.LoaderCallback;
import v4.CaptureFiles;

/** Takes the encoder a session created into its recorder, or keeps the setup error. */
public class SessionResultCallback implements FutureListener {
    private final RecorderController controller;
    private final SessionCallback session;
    private final int kind;

    public SessionResultCallback(RecorderController controller, SessionCallback session, int kind) {
        this.controller = controller;
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void onDataReceived(Object encoder) {
        CaptureFiles.debug("Recorder", "VideoEncoder is created. " + encoder);
        // A null result is only logged, and the recorder's encoder is left unchanged.
        if (encoder == null) {
            return;
        }
        // The encoder is stored only after checking that the recorder's current encoder session is
        // still the one this callback was made for.
        LoaderCallback.checkState("Another session was set up meanwhile.", controller.recorder.encoderSession == session);
        controller.recorder.videoEncoder = encoder;
    }

    @Override
    public void onEncodeError(Throwable error) {
        CaptureFiles.debug("Recorder", "VideoEncoder Setup error: " + error);
        controller.recorder.setupError = error;
    }
}
