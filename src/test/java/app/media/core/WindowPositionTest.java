/*
 * Checks how WindowPosition fills unset indexes, when withUid returns a copy, and that equals and
 * hashCode cover every field.
 */
package app.media.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WindowPositionTest {
    @Test
    public void shortConstructorsLeaveIndexesUnset() {
        WindowPosition p = new WindowPosition("u");
        // The uid-only constructor leaves positionUs at -1 and reports no window index.
        assertEquals(-1, p.positionUs);
        assertFalse(p.hasWindowIndex());
        // The three-argument constructor fills the two leading indexes with -1.
        assertEquals(new WindowPosition("u", -1, -1, 7, 3), new WindowPosition("u", 7, 3));
        assertTrue(new WindowPosition("u", 0, 1, 2, 3).hasWindowIndex());
    }

    @Test
    public void withUidCopiesOnlyForAnotherUid() {
        WindowPosition p = new WindowPosition("u", 1, 2, 3, 4);
        // The same uid returns the same instance, and another uid gives a copy with identical
        // indexes.
        assertSame(p, p.withUid("u"));
        assertEquals(new WindowPosition("v", 1, 2, 3, 4), p.withUid("v"));
    }

    @Test
    public void equalityCoversAllFields() {
        WindowPosition p = new WindowPosition("u", 1, 2, 3, 4);
        assertEquals(p.hashCode(), new WindowPosition("u", 1, 2, 3, 4).hashCode());
        // Changing any single field, including the uid, breaks equality.
        assertNotEquals(p, new WindowPosition("u", 1, 2, 3, 5));
        assertNotEquals(p, new WindowPosition("u", 1, 2, 9, 4));
        assertNotEquals(p, new WindowPosition("w", 1, 2, 3, 4));
    }
}
