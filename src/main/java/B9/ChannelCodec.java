package B9;

/** Encodes and decodes the messages of a channel. */
public interface ChannelCodec {
}
