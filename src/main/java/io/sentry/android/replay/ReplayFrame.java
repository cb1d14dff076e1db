package io.sentry.android.replay;

import java.io.File;

/** A replay frame: the screenshot file and its timestamp in ms. */
public class ReplayFrame {
    public final File screenshot;
    public final long timestamp;

    public ReplayFrame(File screenshot, long timestamp) {
        this.screenshot = screenshot;
        this.timestamp = timestamp;
    }
}
