/*
 * Checks that GateKeeper equality compares both the name and the flag, how its hash and text are
 * built, and that a null name throws NullPointerException.
 */
package picker.gatekeeper;

import static org.junit.Assert.*;

import org.junit.Test;

public class GateKeeperTest {
    @Test
    public void flagHasValueEqualityHashAndText() {
        GateKeeper gate = new GateKeeper("beta", true);
        assertEquals(gate, new GateKeeper("beta", true));
        assertNotEquals(gate, new GateKeeper("beta", false));
        assertNotEquals(gate, new GateKeeper("alpha", true));
        // The hash is 31 times the name's hash, plus 1 for true and 0 for false.
        assertEquals(31 * "beta".hashCode() + 1, gate.hashCode());
        assertEquals(31 * "beta".hashCode(), new GateKeeper("beta", false).hashCode());
        assertEquals("GateKeeper(name=beta, value=true)", gate.toString());
    }

    @Test(expected = NullPointerException.class)
    public void nullNameIsRefused() {
        new GateKeeper(null, true);
    }
}
