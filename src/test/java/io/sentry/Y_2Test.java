package io.sentry;

import static org.junit.Assert.*;

import org.junit.Test;

public class Y_2Test {
    @Test
    public void samplesUsedHeapWithTimeAndReplacesEarlierSample() {
        B0_2 collection = new B0_2();
        Y_2 collector = new Y_2();
        collector.b();
        long before = System.currentTimeMillis();
        collector.a(collection);
        o0_2 first = collection.a;
        assertTrue(first.timestampMillis >= before && first.timestampMillis <= System.currentTimeMillis());
        assertTrue(first.usedHeapMemory > 0 && first.usedHeapMemory <= Runtime.getRuntime().totalMemory());
        assertEquals(-1L, first.usedNativeMemory);
        collector.a(collection);
        assertNotSame(first, collection.a);
    }

    @Test(expected = NullPointerException.class)
    public void nullCollectionThrows() {
        new Y_2().a(null);
    }
}
