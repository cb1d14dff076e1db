package pending;

/** A task waiting for its source; onSourceSet runs once the source is attached. */
public class PendingTask {
    public SourceHolder source;
    public final Runnable onSourceSet;

    public PendingTask(Runnable onSourceSet) {
        this.onSourceSet = onSourceSet;
    }
}
