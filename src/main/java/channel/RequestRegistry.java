package channel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.function.Consumer;

import pending.PendingTask;

/** Tracks queued and started tasks, and the tasks by source key; dispatch hands a task to the sink. */
public class RequestRegistry {
    public final HashSet<Object> started = new HashSet<>();
    public final HashSet<Object> queued = new HashSet<>();
    public final HashMap<Object, Object> keyed = new HashMap<>();
    private final Consumer<PendingTask> sink;

    public RequestRegistry(Consumer<PendingTask> sink) {
        this.sink = sink;
    }

    public void dispatch(PendingTask task) {
        sink.accept(task);
    }
}
