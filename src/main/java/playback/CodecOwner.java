package playback;

/**
 * The subject of a renderer event posted to the renderer's listener.
 */
public class CodecOwner {
}
