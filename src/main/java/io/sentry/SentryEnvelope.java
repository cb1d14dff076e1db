package io.sentry;

import java.util.List;
import java.util.Map;

/** An envelope: its envelopeHeader and envelopeItems, each a type and a payload written as JSON. */
public class SentryEnvelope {
    public final SentryEnvelopeHeader envelopeHeader;
    public final List<? extends Map.Entry<String, ?>> envelopeItems;

    public SentryEnvelope(SentryEnvelopeHeader header, List<? extends Map.Entry<String, ?>> items) {
        envelopeHeader = header;
        envelopeItems = items;
    }
}
