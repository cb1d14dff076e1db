// Stand-in for androidx.activity (ReportFullyDrawnExecutor) and its pendingRunnable.
package androidx.activity;

public class ReportFullyDrawnExecutor {
    public Runnable pendingRunnable;
}
