package video;

import render.Session;

/** Refreshes its output for the session that is active. */
public class Collector {
    public Session activeState;
    private final Runnable onRefresh;

    public Collector(Runnable onRefresh) {
        this.onRefresh = onRefresh;
    }

    public void refresh() {
        onRefresh.run();
    }
}
