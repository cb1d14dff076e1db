package codec;

/** An input or output buffer held for the encoder. */
public class CodecOwner {
}
