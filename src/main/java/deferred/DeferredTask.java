package deferred;

import sync.SyncJob;

/** Runs a sync job's work when the executor gets to it. */
public class DeferredTask implements Runnable {
    public final int kind;
    private final SyncJob job;

    public DeferredTask(int kind, SyncJob job) {
        this.kind = kind;
        this.job = job;
    }

    @Override
    public void run() {
        job.work.run();
    }
}
