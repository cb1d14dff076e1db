package io.sentry;

/** Collects one kind of performance data: b sets up, a writes a sample into the collection. */
public interface IPerformanceSnapshotCollector {
    void collect(PerformanceCollectionData collection);

    void setup();
}
