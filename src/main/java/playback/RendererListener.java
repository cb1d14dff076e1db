package playback;

/**
 * Told of a renderer's events, on the thread of the handler they are posted to.
 */
public interface RendererListener {
    void onCodecEvent(CodecOwner owner);

    void onDisabled(decodestats.DecoderCounters counters);
}
