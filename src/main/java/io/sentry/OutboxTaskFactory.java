package io.sentry;

import outbox.OutboxDirectoryTask;

/** Makes the task that sends the outbox once, and checks the outbox path. */
public interface OutboxTaskFactory {
    OutboxDirectoryTask create(IHub hub, SentryOptions options);

    boolean hasValidPath(String path, ILogger logger);
}
