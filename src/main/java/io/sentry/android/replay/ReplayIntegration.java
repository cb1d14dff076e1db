package io.sentry.android.replay;

import files.FileTree;
import io.sentry.IHub;
import io.sentry.SentryOptions;

import java.io.File;

/** Session replay: its options and the hub (null until registered). */
public class ReplayIntegration {
    public final SentryOptions options;
    public IHub hub;

    public ReplayIntegration(SentryOptions options, IHub hub) {
        this.options = options;
        this.hub = hub;
    }

    /** Deletes the cached replays, except the one whose id is given (none when blank). */
    public void cleanupReplays(String unfinishedReplayId) {
        String dir = options.getCacheDirPath();
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (name.startsWith("replay_") && (unfinishedReplayId.isBlank() || !name.contains(unfinishedReplayId))) {
                FileTree.deleteAll(file);
            }
        }
    }
}
