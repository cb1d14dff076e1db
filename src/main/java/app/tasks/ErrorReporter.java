package app.tasks;

import android.media.MediaCodec;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

import v4.CaptureFiles;

/**
 * A media encoder driving a MediaCodec. state is its state's ordinal + 1: 1 CONFIGURED, 2 STARTED,
 * 3 PAUSED, 4 STOPPING, 5 PENDING_START, 6 PENDING_START_PAUSED, 7 PENDING_RELEASE, 8 ERROR,
 * 9 RELEASED. An error moves it to ERROR once, keeping the first error's code (1 codec, 0 other).
 */
public class ErrorReporter implements PromiseResult, Encoder {
    public String tag = "Encoder";
    public int state = 1;
    public int errorCode = -1;
    public MediaCodec codec;
    public Object input;
    public boolean sourceStopped;
    public boolean flushed;
    public final Object lock = new Object();
    /** Told of the encoder's output on callbackExecutor. */
    public EncoderCallback callback;
    public Executor callbackExecutor;
    /** Pending buffer requests and the encoded data not yet returned. */
    public final Set<Object> callbacks = new HashSet<>();
    public final Set<Object> owners = new HashSet<>();

    public void report(int error, String message, Throwable cause) {
        if (state == 8) {
            CaptureFiles.debug(tag, "Get more than one error: " + message + "(" + error + ")");
            return;
        }
        CaptureFiles.error(tag, message, cause);
        errorCode = error;
        state = 8;
    }

    public void setState(int state) {
        CaptureFiles.debug(tag, "Transitioning encoder internal state: " + this.state + " --> " + state);
        this.state = state;
    }

    /** Starts a configured codec, resumes a paused one, and starts a stopping one afterwards. */
    public void start() {
        switch (state) {
            case 1 -> {
                codec.start();
                setState(2);
            }
            case 3 -> setState(2);
            case 4, 6 -> setState(5);
            default -> {
            }
        }
    }

    public void pause() {
        switch (state) {
            case 2 -> setState(3);
            case 5 -> setState(6);
            default -> {
            }
        }
    }

    /** Back to a codec ready for a new start. */
    public void reset() {
        codec.reset();
        flushed = false;
        sourceStopped = false;
    }

    public void release() {
        codec.release();
        setState(9);
    }
}
