package jobs;

import appevents.AppEvent;
import appevents.EventQueue;
import appevents.TokenAppId;

/**
 * Work run on a queue's thread; kind 7 adds an app event to the pending events.
 */
public class Job implements Runnable {
    private final TokenAppId app;
    private final AppEvent event;
    private final int kind;

    public Job(TokenAppId app, AppEvent event, int kind) {
        this.app = app;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 7) {
            EventQueue.pending.addEvent(app, event);
        }
    }
}
