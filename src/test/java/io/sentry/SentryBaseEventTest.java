/*
 * Checks how a minimal SentryBaseEvent subclass stores tags and picks its event id, given or
 * random.
 */
package io.sentry;

import static org.junit.Assert.*;

import io.sentry.protocol.SentryId;
import java.util.UUID;
import org.junit.Test;

public class SentryBaseEventTest {
    /**
     * The subclass gives the tests access to the no-argument and id-taking constructors.
     */
    static class Event extends SentryBaseEvent {
        Event() {}
        Event(SentryId id) { super(id); }
    }

    @Test
    public void tagMapIsCreatedOnFirstPutAndRepeatedKeyOverwrites() {
        Event event = new Event();
        // The tag map starts null and is created on the first setTag.
        assertNull(event.tags);
        event.setTag("env", "dev");
        event.setTag("env", "prod");
        // A null key and value are accepted, leaving two entries: "env" and null.
        event.setTag(null, null);
        assertEquals("prod", event.tags.get("env"));
        assertEquals(2, event.tags.size());
        assertTrue(event.tags.containsKey(null));
    }

    @Test
    public void idIsTheGivenOneOrAFreshRandomOne() {
        UUID uuid = UUID.fromString("12345678-1234-1234-1234-123456789abc");
        // SentryId prints the UUID as 32 lowercase hex digits with the dashes removed.
        assertEquals("12345678123412341234123456789abc", new Event(new SentryId(uuid)).eventId.toString());
        String a = new Event().eventId.toString();
        assertTrue(a.matches("[0-9a-f]{32}"));
        // Each no-argument construction draws a new random id.
        assertNotEquals(a, new Event().eventId.toString());
    }
}
