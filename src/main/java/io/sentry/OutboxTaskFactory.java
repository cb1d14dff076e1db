package io.sentry;

import outbox.OutboxDirectoryTask;

/** Makes the task that sends the outbox once, and checks the outbox path. */
public interface OutboxTaskFactory {
    OutboxDirectoryTask e(IHub hub, SentryOptions options);

    boolean j(String path, ILogger logger);
}
