package loaders;

/** A loader that a ChannelFactory builds. */
public interface ChannelResult {
}
