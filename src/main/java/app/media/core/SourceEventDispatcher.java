package app.media.core;

/** Window index and period id that events of one media period are reported with. */
public class SourceEventDispatcher {
    public final int windowIndex;
    public final WindowPosition periodId;

    public SourceEventDispatcher(int windowIndex, WindowPosition periodId) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
