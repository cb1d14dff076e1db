package session;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Tells every subscriber the new session id when run.
 */
public final class SessionUpdate implements Runnable {
    public static final List<Consumer<String>> subscribers = new CopyOnWriteArrayList<>();
    public final String sessionId;

    // The continuation of the launching coroutine is not needed here.
    public SessionUpdate(String sessionId, Object continuation) {
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        for (Consumer<String> subscriber : subscribers) {
            subscriber.accept(this.sessionId);
        }
    }
}
