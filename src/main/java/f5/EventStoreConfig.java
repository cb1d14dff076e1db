package f5;

/** Event store settings: b events are loaded per batch. */
public class EventStoreConfig {
    public final int batchSize;

    public EventStoreConfig(int loadBatchSize) {
        batchSize = loadBatchSize;
    }
}
