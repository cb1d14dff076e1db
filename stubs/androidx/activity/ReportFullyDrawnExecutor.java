// Stand-in for androidx.activity (ReportFullyDrawnExecutor): Y is the pending runnable.
package androidx.activity;

public class ReportFullyDrawnExecutor {
    public Runnable pendingRunnable;
}
