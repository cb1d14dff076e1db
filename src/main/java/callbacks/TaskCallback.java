/*
 * Runnable that hands a surface to a capture session's ready output.
 */
package callbacks;

import android.view.Surface;

import capture.SessionCallback;
import model.ActiveOutput;

/** Kind 16: tells the session's ready output of the new surface. */
public final class TaskCallback implements Runnable {
    private final SessionCallback session;
    private final Surface surface;
    private final int kind;

    public TaskCallback(SessionCallback session, Surface surface, int kind) {
        this.session = session;
        this.surface = surface;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The ready output is cast to ActiveOutput, so for kind 16 it must be one, or run throws
        // ClassCastException.
        if (kind == 16) {
            ((ActiveOutput) session.readyOutput).onSurfaceUpdate(surface);
        }
    }
}
