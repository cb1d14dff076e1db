package io.sentry.android.replay;

import java.io.File;

/** A replay frame: the screenshot file (a) and its timestamp in ms (b). */
public class ReplayFrame {
    public final File a;
    public final long b;

    public ReplayFrame(File screenshot, long timestamp) {
        this.a = screenshot;
        this.b = timestamp;
    }
}
