package io.sentry;

/** Trace an envelope belongs to: its trace id and the project's public key. */
public final class TraceContext implements JsonSerializable {
    public final io.sentry.protocol.SentryId traceIdentifier;
    public final String projectPublicKey;

    public TraceContext(io.sentry.protocol.SentryId traceId, String publicKey) {
        traceIdentifier = traceId;
        projectPublicKey = publicKey;
    }

    @Override
    public void serialize(JsonObjectWriter writer, ILogger logger) {
        writer.openObject().writeName("trace_id").writeValue(logger, traceIdentifier).writeName("public_key").writeStringValue(projectPublicKey).closeObject();
    }
}
