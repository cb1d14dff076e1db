package f5;

import Y4.EventInternal;

/** A stored event: its row id (a), its destination (b) and the event (c). */
public class PersistedEvent {
    public final long a;
    public final Y4.TransportContext b;
    public final EventInternal c;

    public PersistedEvent(long id, Y4.TransportContext context, EventInternal event) {
        a = id;
        b = context;
        c = event;
    }
}
