package executors;

import completer.Completer;
import futures.ListenableResult;
import futures.Resolver;

/** Turns a callback-style job into a future. */
public final class Logger {
    private Logger() {
    }

    /** A failure thrown by the resolver itself fails the future. */
    public static ListenableResult getFuture(Resolver resolver) {
        Completer completer = new Completer();
        try {
            resolver.attachCompleter(completer);
        } catch (Exception e) {
            completer.setException(e);
        }
        return completer;
    }
}
