package io.sentry.cache.tape;

import java.io.IOException;

/** A queue of objects kept on disk (add adds one, clear empties it). */
public abstract class ObjectQueue {
    public abstract void add(Object value) throws IOException;

    public abstract void clear() throws IOException;
}
