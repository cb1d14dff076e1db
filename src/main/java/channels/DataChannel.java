package channels;

/**
 * A channel that carries the packets of an RTP stream.
 */
public interface DataChannel {
}
