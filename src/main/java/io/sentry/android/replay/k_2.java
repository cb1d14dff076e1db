package io.sentry.android.replay;

import io.sentry.SentryOptions;
import io.sentry.protocol.t_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Cache of one replay: its directory under the cache dir and the frames (e0) found there. */
public class k_2 {
    private final SentryOptions options;
    private final t_2 replayId;
    public final List<l_2> e0 = new ArrayList<>();

    public k_2(SentryOptions options, t_2 replayId) {
        this.options = options;
        this.replayId = replayId;
    }

    /** The replay's directory, made if missing; null without a cache dir. */
    public File i() {
        String dir = options.getCacheDirPath();
        if (dir == null || dir.isEmpty()) {
            return null;
        }
        File replayDir = new File(dir, "replay_" + replayId);
        replayDir.mkdirs();
        return replayDir;
    }

    public void addFrame(File screenshot, long timestamp) {
        e0.add(new l_2(screenshot, timestamp));
    }
}
