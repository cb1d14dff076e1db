package e5;

/** Uploads events: c is the event store, i the store of client health metrics. */
public class EventUploader {
    public final f5.SQLiteEventStore c;
    public final f5.SQLiteEventStore i;

    public EventUploader(f5.SQLiteEventStore eventStore, f5.SQLiteEventStore healthStore) {
        c = eventStore;
        i = healthStore;
    }
}
