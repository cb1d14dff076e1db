/*
 * Checks the JSON an envelope header writes: event id, sdk, trace and sent_at in that order when
 * set, then extra fields, with null fields left out.
 */
package io.sentry;

import static org.junit.Assert.assertEquals;

import io.sentry.protocol.SdkVersion;
import io.sentry.protocol.SentryId;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.UUID;
import org.junit.Test;

public class SentryEnvelopeHeaderTest {
    /**
     * UUID(0, 0xab) prints as 30 zeros followed by ab.
     */
    final SentryId id = new SentryId(new UUID(0, 0xabL));

    @Test
    public void writesSetFieldsThenExtras() {
        SentryEnvelopeHeader header = new SentryEnvelopeHeader(id, new SdkVersion("sentry.java", "7.1"), new TraceContext(id, "key\""));
        // 86,400,123 ms is one day and 123 ms after the epoch, giving 1970-01-02T00:00:00.123Z.
        header.sentAt = new Date(86_400_123L);
        header.extraFields = new LinkedHashMap<>();
        header.extraFields.put("n", 5);
        // An extra key equal to a standard field is written again after the standard fields, not
        // merged, so event_id appears twice.
        header.extraFields.put("event_id", "again");
        JsonObjectWriter writer = new JsonObjectWriter();
        header.serialize(writer, null);
        String hex = "000000000000000000000000000000ab";
        // The quote inside the public key is escaped in the output.
        assertEquals("{\"event_id\":\"" + hex + "\",\"sdk\":{\"name\":\"sentry.java\",\"version\":\"7.1\"},"
                + "\"trace\":{\"trace_id\":\"" + hex + "\",\"public_key\":\"key\\\"\"},"
                + "\"sent_at\":\"1970-01-02T00:00:00.123Z\",\"n\":5,\"event_id\":\"again\"}", writer.toString());
    }

    @Test
    public void unsetFieldsAreLeftOut() {
        JsonObjectWriter writer = new JsonObjectWriter();
        // With all three arguments null and no sentAt or extras, nothing is written between the
        // braces.
        new SentryEnvelopeHeader(null, null, null).serialize(writer, null);
        assertEquals("{}", writer.toString());
    }
}
