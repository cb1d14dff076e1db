/*
 * Checks that one collect call stores a new memory sample in the shared collection data, stamped
 * with wall-clock time, and that a null collection is rejected.
 */
package io.sentry;

import static org.junit.Assert.*;

import org.junit.Test;

public class JavaMemoryCollectorTest {
    @Test
    public void samplesUsedHeapWithTimeAndReplacesEarlierSample() {
        PerformanceCollectionData collection = new PerformanceCollectionData();
        JavaMemoryCollector collector = new JavaMemoryCollector();
        collector.setup();
        long before = System.currentTimeMillis();
        collector.collect(collection);
        MemoryCollectionData first = collection.memoryData;
        assertTrue(first.timestampMillis >= before && first.timestampMillis <= System.currentTimeMillis());
        // Used heap must be positive and no larger than the runtime's total heap read right after
        // sampling.
        assertTrue(first.usedHeapMemory > 0 && first.usedHeapMemory <= Runtime.getRuntime().totalMemory());
        // The Java collector leaves native memory at -1.
        assertEquals(-1L, first.usedNativeMemory);
        collector.collect(collection);
        // A second collect puts a new sample object in place instead of updating the first.
        assertNotSame(first, collection.memoryData);
    }

    @Test(expected = NullPointerException.class)
    public void nullCollectionThrows() {
        new JavaMemoryCollector().collect(null);
    }
}
