/*
 * Holds the logger, path, sender and directory for a one-time send of the outbox directory's
 * contents. The constructor only stores them and starts no work.
 */
package outbox;

import java.io.File;

import io.sentry.ILogger;
import io.sentry.OutboxSender;

/** Sends what the outbox directory holds, once. */
public final class OutboxDirectoryTask {
    public final ILogger logger;
    public final String path;
    public final OutboxSender sender;
    public final File directory;

    public OutboxDirectoryTask(ILogger logger, String path, OutboxSender sender, File directory) {
        this.logger = logger;
        this.path = path;
        this.sender = sender;
        this.directory = directory;
    }
}
