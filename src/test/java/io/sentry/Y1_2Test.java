package io.sentry;

import static org.junit.Assert.*;

import org.junit.Test;

public class Y1_2Test {
    @Test(timeout = 5000)
    public void waiterSeesTheStateSetBeforeOpen() throws Exception {
        Y1_2 state = new Y1_2();
        Thread writer = new Thread(() -> {
            state.d = true;
            state.f = 42L;
            state.open();
        });
        writer.start();
        state.block();
        assertTrue(state.d);
        assertEquals(Long.valueOf(42L), state.f);
        state.close();
        assertFalse(state.open);
    }
}
