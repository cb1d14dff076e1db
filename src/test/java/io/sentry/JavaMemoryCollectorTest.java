package io.sentry;

import static org.junit.Assert.*;

import org.junit.Test;

public class JavaMemoryCollectorTest {
    @Test
    public void samplesUsedHeapWithTimeAndReplacesEarlierSample() {
        PerformanceCollectionData collection = new PerformanceCollectionData();
        JavaMemoryCollector collector = new JavaMemoryCollector();
        collector.b();
        long before = System.currentTimeMillis();
        collector.a(collection);
        MemoryCollectionData first = collection.a;
        assertTrue(first.timestampMillis >= before && first.timestampMillis <= System.currentTimeMillis());
        assertTrue(first.usedHeapMemory > 0 && first.usedHeapMemory <= Runtime.getRuntime().totalMemory());
        assertEquals(-1L, first.usedNativeMemory);
        collector.a(collection);
        assertNotSame(first, collection.a);
    }

    @Test(expected = NullPointerException.class)
    public void nullCollectionThrows() {
        new JavaMemoryCollector().a(null);
    }
}
