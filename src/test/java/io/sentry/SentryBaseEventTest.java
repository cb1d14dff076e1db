package io.sentry;

import static org.junit.Assert.*;

import io.sentry.protocol.SentryId;
import java.util.UUID;
import org.junit.Test;

public class SentryBaseEventTest {
    static class Event extends SentryBaseEvent {
        Event() {}
        Event(SentryId id) { super(id); }
    }

    @Test
    public void tagMapIsCreatedOnFirstPutAndRepeatedKeyOverwrites() {
        Event event = new Event();
        assertNull(event.c0);
        event.a("env", "dev");
        event.a("env", "prod");
        event.a(null, null);
        assertEquals("prod", event.c0.get("env"));
        assertEquals(2, event.c0.size());
        assertTrue(event.c0.containsKey(null));
    }

    @Test
    public void idIsTheGivenOneOrAFreshRandomOne() {
        UUID uuid = UUID.fromString("12345678-1234-1234-1234-123456789abc");
        assertEquals("12345678123412341234123456789abc", new Event(new SentryId(uuid)).X.toString());
        String a = new Event().X.toString();
        assertTrue(a.matches("[0-9a-f]{32}"));
        assertNotEquals(a, new Event().X.toString());
    }
}
