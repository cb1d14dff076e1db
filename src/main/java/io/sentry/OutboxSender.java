/*
 * Stores six constructor arguments in public final fields, each set once and never reassigned.
 */
package io.sentry;

/** Sends the envelopes found in the outbox through the hub. */
public class OutboxSender {
    public final IHub hub;
    /**
     * The reader and serializer are typed as Object, so callers must cast them before use.
     */
    public final Object envelopeReader;
    public final Object serializer;
    public final ILogger logger;
    public final long flushTimeoutMillis;
    public final int maxQueueSize;

    public OutboxSender(IHub hub, Object envelopeReader, Object serializer, ILogger logger, long flushTimeoutMillis,
            int maxQueueSize) {
        // Each argument is stored as given; null or negative values are not rejected.
        this.hub = hub;
        this.envelopeReader = envelopeReader;
        this.serializer = serializer;
        this.logger = logger;
        this.flushTimeoutMillis = flushTimeoutMillis;
        this.maxQueueSize = maxQueueSize;
    }
}
