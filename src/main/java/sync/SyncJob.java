package sync;

/** Work that runs on its executor, one run after another. */
public class SyncJob {
    public final Object executor;
    public final Runnable work;

    public SyncJob(Object executor, Runnable work) {
        this.executor = executor;
        this.work = work;
    }
}
