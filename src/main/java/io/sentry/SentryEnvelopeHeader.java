/*
 * Holds an envelope's header values and writes them as one JSON object. event_id, sdk, trace and
 * sent_at are written in that fixed order, each only when its value is non-null. Then each
 * extraFields entry is written under its own key.
 */
package io.sentry;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SentryEnvelopeHeader implements JsonSerializable {
    public Date sentAt;
    public HashMap extraFields;
    public final io.sentry.protocol.SentryId envelopeEventId;
    public final io.sentry.protocol.SdkVersion sdkVersion;
    public final TraceContext traceContext;

    public SentryEnvelopeHeader(io.sentry.protocol.SentryId eventId, io.sentry.protocol.SdkVersion sdk, TraceContext trace) {
        envelopeEventId = eventId;
        sdkVersion = sdk;
        traceContext = trace;
    }

    @Override
    public final void serialize(JsonObjectWriter writer, ILogger logger) {
        writer.openObject();
        io.sentry.protocol.SentryId eventId = envelopeEventId;
        if (eventId != null) {
            writer.writeName("event_id").writeValue(logger, eventId);
        }
        io.sentry.protocol.SdkVersion sdk = sdkVersion;
        if (sdk != null) {
            writer.writeName("sdk").writeValue(logger, sdk);
        }
        TraceContext trace = traceContext;
        if (trace != null) {
            writer.writeName("trace").writeValue(logger, trace);
        }
        if (sentAt != null) {
            // sent_at appears only after sentAt has been set, and getTimestamp formats it first.
            writer.writeName("sent_at").writeValue(logger, io.sentry.config.DateUtils.getTimestamp(sentAt));
        }
        Map extras = this.extraFields;
        if (extras != null) {
            // Iterates in HashMap order, so extra keys appear in no fixed order, and a null value
            // is still written under its key.
            for (String key : (Set<String>) extras.keySet()) {
                Object value = this.extraFields.get(key);
                writer.writeName(key);
                writer.writeValue(logger, value);
            }
        }
        // Closes the object opened at the start, so the writer is back at its outer level for the
        // caller.
        writer.closeObject();
    }
}
