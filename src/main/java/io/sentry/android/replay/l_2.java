package io.sentry.android.replay;

import java.io.File;

/** A replay frame: the screenshot file (a) and its timestamp in ms (b). */
public class l_2 {
    public final File a;
    public final long b;

    public l_2(File screenshot, long timestamp) {
        this.a = screenshot;
        this.b = timestamp;
    }
}
