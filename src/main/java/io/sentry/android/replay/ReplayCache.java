package io.sentry.android.replay;

import io.sentry.SentryOptions;
import io.sentry.protocol.SentryId;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Cache of one replay: its directory under the cache dir and the frames found there. */
public class ReplayCache {
    private final SentryOptions options;
    private final SentryId replayId;
    public final List<ReplayFrame> frames = new ArrayList<>();

    public ReplayCache(SentryOptions options, SentryId replayId) {
        this.options = options;
        this.replayId = replayId;
    }

    /** The replay's directory, made if missing; null without a cache dir. */
    public File getReplayCacheDir() {
        String dir = options.getCacheDirPath();
        if (dir == null || dir.isEmpty()) {
            return null;
        }
        File replayDir = new File(dir, "replay_" + replayId);
        replayDir.mkdirs();
        return replayDir;
    }

    public void addFrame(File screenshot, long timestamp) {
        frames.add(new ReplayFrame(screenshot, timestamp));
    }
}
