package io.sentry;

import outbox.OutboxDirectoryTask;

/** Makes the task that sends the outbox once, and checks the outbox path. */
public interface N0_2 {
    OutboxDirectoryTask e(C_2 hub, SentryOptions options);

    boolean j(String path, ILogger logger);
}
