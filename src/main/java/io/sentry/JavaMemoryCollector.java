package io.sentry;

public final class JavaMemoryCollector implements IPerformanceSnapshotCollector {
    public final Runtime a = Runtime.getRuntime();

    @Override
    public final void a(PerformanceCollectionData collector) {
        long now = System.currentTimeMillis();
        Runtime runtime = this.a;
        // Used heap is total minus free; the third value is always -1.
        long used = runtime.totalMemory() - runtime.freeMemory();
        collector.a = new MemoryCollectionData(now, used, -1L);
    }

    /**
     * Holds no resources, so b does nothing.
     */
    @Override
    public final void b() {}
}
