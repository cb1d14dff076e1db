package f5;

import Y4.EventInternal;

/** A stored event: its row id (a), its destination (b) and the event (c). */
public class PersistedEvent {
    public final long rowId;
    public final Y4.TransportContext transportContext;
    public final EventInternal eventInternal;

    public PersistedEvent(long id, Y4.TransportContext context, EventInternal event) {
        rowId = id;
        transportContext = context;
        eventInternal = event;
    }
}
