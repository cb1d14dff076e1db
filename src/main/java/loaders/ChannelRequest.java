package loaders;

/** The factory that asks a ChannelFactory for its loader. */
public interface ChannelRequest {
}
