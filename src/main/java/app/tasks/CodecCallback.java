package app.tasks;

import pending.PendingCallback;

/** The codec's callback for one encoder; once stopped (dispatch), late codec output is dropped. */
public class CodecCallback implements PendingCallback {
    public final ErrorReporter encoder;
    public boolean stopped;

    public CodecCallback(ErrorReporter encoder) {
        this.encoder = encoder;
    }

    @Override
    public void dispatch() {
        stopped = true;
    }
}
