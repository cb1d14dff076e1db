package media.codec;

/**
 * The synchronous codec adapter; the frame-rendered listener only checks it is there.
 */
public final class CodecOwner {
}
