package e5;

/** Uploads events from the event store, keeping client health metrics in a second store. */
public class EventUploader {
    public final f5.SQLiteEventStore store;
    public final f5.SQLiteEventStore clientHealthMetricsStore;

    public EventUploader(f5.SQLiteEventStore eventStore, f5.SQLiteEventStore healthStore) {
        store = eventStore;
        clientHealthMetricsStore = healthStore;
    }
}
