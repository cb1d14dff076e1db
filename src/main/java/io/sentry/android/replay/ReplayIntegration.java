package io.sentry.android.replay;

import files.FileTree;
import io.sentry.IHub;
import io.sentry.SentryOptions;

import java.io.File;

/** Session replay: b0 options, c0 the hub (null until registered). */
public class ReplayIntegration {
    public final SentryOptions b0;
    public IHub c0;

    public ReplayIntegration(SentryOptions options, IHub hub) {
        this.b0 = options;
        this.c0 = hub;
    }

    /** Deletes the cached replays, except the one whose id is given (none when blank). */
    public void o(String unfinishedReplayId) {
        String dir = b0.getCacheDirPath();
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
