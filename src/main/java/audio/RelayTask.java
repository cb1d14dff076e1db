package audio;

/** Hands one event to the relay's listener; kind 5 is an audio sink error. */
public final class RelayTask implements Runnable {
    private final EventRelay relay;
    private final Object value;
    private final int kind;

    public RelayTask(EventRelay relay, Object value, int kind) {
        this.relay = relay;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        relay.listener.accept(kind, value);
    }
}
