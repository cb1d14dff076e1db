package io.sentry;

import static org.junit.Assert.assertEquals;

import io.sentry.protocol.r_2;
import io.sentry.protocol.t_2;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.UUID;
import org.junit.Test;

public class Z0_2Test {
    final t_2 id = new t_2(new UUID(0, 0xabL));

    @Test
    public void writesSetFieldsThenExtras() {
        Z0_2 header = new Z0_2(id, new r_2("sentry.java", "7.1"), new V1_2(id, "key\""));
        header.b0 = new Date(86_400_123L);
        header.c0 = new LinkedHashMap<>();
        header.c0.put("n", 5);
        header.c0.put("event_id", "again");
        z0_2 writer = new z0_2();
        header.serialize(writer, null);
        String hex = "000000000000000000000000000000ab";
        assertEquals("{\"event_id\":\"" + hex + "\",\"sdk\":{\"name\":\"sentry.java\",\"version\":\"7.1\"},"
                + "\"trace\":{\"trace_id\":\"" + hex + "\",\"public_key\":\"key\\\"\"},"
                + "\"sent_at\":\"1970-01-02T00:00:00.123Z\",\"n\":5,\"event_id\":\"again\"}", writer.toString());
    }

    @Test
    public void unsetFieldsAreLeftOut() {
        z0_2 writer = new z0_2();
        new Z0_2(null, null, null).serialize(writer, null);
        assertEquals("{}", writer.toString());
    }
}
