/*
 * Pins each SmartLoginOption constant to its integer value and checks that ALL holds exactly three
 * entries, so renumbering or adding a constant fails here.
 */
package app.sdk;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SmartLoginOptionTest {
    @Test
    public void valuesAndAll() {
        assertEquals(0, SmartLoginOption.None.value);
        assertEquals(1, SmartLoginOption.Enabled.value);
        assertEquals(2, SmartLoginOption.RequireConfirm.value);
        assertEquals(3, SmartLoginOption.ALL.size());
    }
}
