package e5;

/** Uploads events: c is the event store, i the store of client health metrics. */
public class h_2 {
    public final f5.h_2 c;
    public final f5.h_2 i;

    public h_2(f5.h_2 eventStore, f5.h_2 healthStore) {
        c = eventStore;
        i = healthStore;
    }
}
