// Stand-in for androidx.activity (ReportFullyDrawnExecutor, R8-renamed): Y is the pending runnable.
package androidx.activity;

public class m_2 {
    public Runnable Y;
}
