/*
 * Adds metadata to the map it was given; EventInternal.toBuilder passes a copy, so the source
 * event stays unchanged.
 */
package Y4;

import java.util.Map;

/** Builds an event, adding metadata pairs. */
public class EventInternalBuilder {
    private final String transportName;
    private final byte[] payload;
    private final Map<String, String> metadata;

    EventInternalBuilder(String transportName, byte[] payload, Map<String, String> metadata) {
        this.transportName = transportName;
        this.payload = payload;
        this.metadata = metadata;
    }

    public EventInternalBuilder addMetadata(String name, String value) {
        // A repeated name replaces its earlier value.
        metadata.put(name, value);
        return this;
    }

    public EventInternal build() {
        // The event shares this builder's map, so later addMetadata calls change it too.
        return new EventInternal(transportName, payload, metadata);
    }
}
