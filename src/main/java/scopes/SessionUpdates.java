/*
 * Wraps a TaskDispatcher in a Scope so that session updates can be launched on it. launch hands
 * the update, which is a Runnable, to that dispatcher's execute.
 */
package scopes;

import dispatch.TaskDispatcher;
import session.SessionUpdate;

/**
 * Launches session updates on a scope bound to a dispatcher.
 */
public final class SessionUpdates {
    public static final class Scope {
        public final TaskDispatcher dispatcher;

        Scope(TaskDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }
    }

    public static Scope scopeOf(TaskDispatcher dispatcher) {
        return new Scope(dispatcher);
    }

    public static void launch(Scope scope, SessionUpdate update) {
        // The dispatcher decides which thread runs the update and when.
        scope.dispatcher.execute(update);
    }
}
