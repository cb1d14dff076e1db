package io.sentry;

import io.sentry.android.replay.ReplayCache;

import java.io.File;
import java.io.FilenameFilter;

/** Kind 1: adds each .jpg file named by its timestamp to the replay cache as a frame; accepts none. */
public class ReplayFrameFilter implements FilenameFilter {
    private final int kind;
    private final ReplayCache cache;

    public ReplayFrameFilter(int kind, ReplayCache cache) {
        this.kind = kind;
        this.cache = cache;
    }

    @Override
    public boolean accept(File dir, String name) {
        if (kind == 1 && name.endsWith(".jpg")) {
            try {
                cache.addFrame(new File(dir, name), Long.parseLong(name.substring(0, name.length() - 4)));
            } catch (NumberFormatException ignored) {
                // Not a frame.
            }
        }
        return false;
    }
}
