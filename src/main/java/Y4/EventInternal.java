package Y4;

import java.util.HashMap;
import java.util.Map;

/** An event's payload and metadata. */
public class EventInternal {
    public final String transportName;
    public final byte[] payload;
    public final Map<String, String> metadata;

    public EventInternal(String transportName, byte[] payload, Map<String, String> metadata) {
        this.transportName = transportName;
        this.payload = payload;
        this.metadata = metadata;
    }

    /** A builder holding a copy of this event. */
    public EventInternalBuilder toBuilder() {
        return new EventInternalBuilder(transportName, payload, new HashMap<>(metadata));
    }
}
