package io.sentry;

/** Performance data gathered at one point in time: memoryData is the memory sample. */
public class PerformanceCollectionData {
    public MemoryCollectionData memoryData;
}
