package f5;

/** Event store settings: b events are loaded per batch. */
public class EventStoreConfig {
    public final int b;

    public EventStoreConfig(int loadBatchSize) {
        b = loadBatchSize;
    }
}
