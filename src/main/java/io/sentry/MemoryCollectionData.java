package io.sentry;

/** Memory sample: when it was taken and the heap and native memory in use (-1 when unknown). */
public final class MemoryCollectionData {
    public final long timestampMillis;
    public final long usedHeapMemory;
    public final long usedNativeMemory;

    public MemoryCollectionData(long timestampMillis, long usedHeapMemory, long usedNativeMemory) {
        this.timestampMillis = timestampMillis;
        this.usedHeapMemory = usedHeapMemory;
        this.usedNativeMemory = usedNativeMemory;
    }
}
