/*
 * Audio settings once resolved; all four values are fixed when constructed.
 */
package audiosettings;

import java.util.List;

/** Resolved audio settings; SAMPLE_RATES are the rates most devices support. */
public class AudioDefaults {
    /**
     * AudioUtils sorts a copy of this list stably by distance from the preferred rate, so ties
     * keep this order: for 46050, 48000 comes before 44100.
     */
    public static final List<Integer> SAMPLE_RATES = List.of(48000, 44100, 22050, 11025, 8000, 4800);
    public final int source;
    public final int sourceFormat;
    public final int channelCount;
    public final int sampleRate;

    public AudioDefaults(int source, int sourceFormat, int channelCount, int sampleRate) {
        this.source = source;
        this.sourceFormat = sourceFormat;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
    }
}
