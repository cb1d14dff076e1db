package loaders;

/** A loader of the given kind around a decoder. */
public final class IndexedChannel implements ChannelResult {
    public final int kind;
    public final TokenHolder decoder;

    public IndexedChannel(int kind, TokenHolder decoder) {
        this.kind = kind;
        this.decoder = decoder;
    }
}
