package loaders;

/** Builds a loader; onReset is called when the factory is removed. */
public interface ChannelFactory {
    ChannelResult build(ChannelRequest request);

    void onReset();
}
