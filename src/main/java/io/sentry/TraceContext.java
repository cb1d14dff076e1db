package io.sentry;

/** Trace an envelope belongs to: its trace id and the project's public key. */
public final class TraceContext implements JsonSerializable {
    public final io.sentry.protocol.SentryId X;
    public final String Y;

    public TraceContext(io.sentry.protocol.SentryId traceId, String publicKey) {
        X = traceId;
        Y = publicKey;
    }

    @Override
    public void serialize(JsonObjectWriter writer, ILogger logger) {
        writer.openObject().writeName("trace_id").writeValue(logger, X).writeName("public_key").writeStringValue(Y).closeObject();
    }
}
