package G;

/** Shares one camera between use cases; d holds the adapter of the virtual camera. */
public class StreamSharing {
    public final Object d;

    public StreamSharing(Object holder) {
        d = holder;
    }
}
