package G;

/** Shares one camera between use cases; adapterHolder holds the adapter of the virtual camera. */
public class StreamSharing {
    public final Object adapterHolder;

    public StreamSharing(Object holder) {
        adapterHolder = holder;
    }
}
