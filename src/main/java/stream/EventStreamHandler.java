package stream;

import sinks.SinkHolder;

/** Holds the sink of a player's event stream. */
public class EventStreamHandler {
    public final SinkHolder sinkSlot = new SinkHolder();
}
