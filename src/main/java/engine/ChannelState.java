package engine;

/**
 * A message channel; codec is the MessageCodec its messages and replies are encoded with.
 */
public final class ChannelState {
    public Object codec;
}
