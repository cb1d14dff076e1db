package codec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** A buffer session: its state observers and the executor each is told on. */
public class SessionState {
    public final Map<Object, Executor> entries = new LinkedHashMap<>();
}
