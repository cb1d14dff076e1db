/*
 * Samples JVM heap use on each collect call and stores it, timestamped, in the shared collection
 * data.
 */
package io.sentry;

public final class JavaMemoryCollector implements IPerformanceSnapshotCollector {
    public final Runtime runtime = Runtime.getRuntime();

    @Override
    public final void collect(PerformanceCollectionData collector) {
        long now = System.currentTimeMillis();
        Runtime runtime = this.runtime;
        // Used heap is total minus free, so 256 MB total with 100 MB free gives 156 MB.
        long used = runtime.totalMemory() - runtime.freeMemory();
        collector.memoryData = new MemoryCollectionData(now, used, -1L);
    }

    /**
     * Holds no resources, so setup does nothing.
     */
    @Override
    public final void setup() {}
}
