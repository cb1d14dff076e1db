/*
 * Forwards a single load event from a dispatcher to a listener when run, choosing started,
 * completed or canceled from an integer event type. The dispatcher supplies the window index and
 * period id passed with each call.
 */
package app.media.core;

/** Forwards a load event to a {@link SourceEventListener}, chosen by the event type. */
public final class IndexedRunnable implements Runnable {
    /**
     * Supplies the windowIndex and periodId arguments for every listener call.
     */
    public final SourceEventDispatcher eventTime;
    public final SourceEventListener listener;
    public final LoadInfo flags;
    public final MediaLoadInfo eventSequence;
    public final int eventType;

    public IndexedRunnable(
        SourceEventDispatcher eventTime,
        SourceEventListener listener,
        LoadInfo flags,
        MediaLoadInfo eventSequence,
        int eventType) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.listener = listener;
        this.flags = flags;
        this.eventSequence = eventSequence;
    }

    @Override
    public void run() {
        // Type 0 reports started and 1 reports completed; any other value, negative ones included,
        // reports canceled.
        switch (eventType) {
            case 0 -> listener.onLoadStarted(eventTime.windowIndex, eventTime.periodId, flags, eventSequence);
            case 1 -> listener.onLoadCompleted(eventTime.windowIndex, eventTime.periodId, flags, eventSequence);
            default -> listener.onLoadCanceled(eventTime.windowIndex, eventTime.periodId, flags, eventSequence);
        }
    }
}
