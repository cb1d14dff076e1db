package io.sentry;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SentryEnvelopeHeader implements JsonSerializable {
    public Date b0;
    public HashMap c0;
    public final io.sentry.protocol.SentryId X;
    public final io.sentry.protocol.SdkVersion Y;
    public final TraceContext Z;

    public SentryEnvelopeHeader(io.sentry.protocol.SentryId eventId, io.sentry.protocol.SdkVersion sdk, TraceContext trace) {
        X = eventId;
        Y = sdk;
        Z = trace;
    }

    @Override
    public final void serialize(JsonObjectWriter writer, ILogger logger) {
        // Each null field is left out, so the written object has only the fields that are set.
        writer.A();
        io.sentry.protocol.SentryId eventId = X;
        if (eventId != null) {
            writer.J("event_id").C(logger, eventId);
        }
        io.sentry.protocol.SdkVersion sdk = Y;
        if (sdk != null) {
            writer.J("sdk").C(logger, sdk);
        }
        TraceContext trace = Z;
        if (trace != null) {
            writer.J("trace").C(logger, trace);
        }
        if (b0 != null) {
            // sent_at appears only after b0 has been set, and p formats it first.
            writer.J("sent_at").C(logger, io.sentry.config.DateUtils.p(b0));
        }
        Map extras = this.c0;
        if (extras != null) {
            // Extras come after the fixed fields with no check on their names, so an extra named
            // like a fixed field is written twice.
            for (String key : (Set<String>) extras.keySet()) {
                Object value = this.c0.get(key);
                writer.J(key);
                writer.C(logger, value);
            }
        }
        writer.M();
    }
}
