/*
 * Checks that block returns only after another thread calls open, after which open is true, and
 * that close sets it false.
 */
package io.sentry;

import static org.junit.Assert.*;

import org.junit.Test;

public class Y1_2Test {
    @Test(timeout = 5000)
    public void blockReturnsOnlyAfterOpen() throws Exception {
        Y1_2 state = new Y1_2();
        new Thread(() -> {
            state.d = true;
            state.open();
        }).start();
        state.block();
        assertTrue(state.open);
        state.close();
        assertFalse(state.open);
    }
}
