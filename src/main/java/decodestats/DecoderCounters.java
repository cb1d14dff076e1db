package decodestats;

/**
 * Counts of a decoder's work.
 */
public final class DecoderCounters {
    public int renderedFrames;
}
