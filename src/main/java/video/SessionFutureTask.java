/*
 * Attaches a completer to the session so that the session can complete its ready or released
 * future later.
 */
package video;

import completer.Completer;
import futures.Resolver;
import capture.SessionCallback;

/** Hands the session the completer of its ready (kind 0) or released (kind 1) future. */
public class SessionFutureTask implements Resolver {
    private final SessionCallback session;
    private final int kind;

    public SessionFutureTask(SessionCallback session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object attachCompleter(Completer completer) {
        // Only kind 0 selects the ready future; any other kind, not just 1, stores the release
        // completer.
        if (kind == 0) {
            session.readyCompleter = completer;
            return "ReadyToReleaseFuture " + session;
        }
        session.releaseCompleter = completer;
        return "ReleasedFuture " + session;
    }
}
