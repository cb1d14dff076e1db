package io.sentry;

/** One kind of performance data: setup prepares, collect writes a sample into the collection. */
public interface IPerformanceSnapshotCollector {
    void collect(PerformanceCollectionData collection);

    void setup();
}
