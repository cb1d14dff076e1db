package loaders;

/** Loads content URIs through the fetchers that fetchers makes. */
public final class ChannelRequestFactory implements ChannelResult {
    public final ChannelListener fetchers;

    public ChannelRequestFactory(ChannelListener fetchers) {
        this.fetchers = fetchers;
    }
}
