package audioconfig;

import android.util.Range;

/** Requested audio settings; -1 and DEFAULT_SAMPLE_RATE leave the choice to the resolver. */
public class AudioSpec {
    public static final Range<Integer> DEFAULT_SAMPLE_RATE = new Range<>(0, Integer.MAX_VALUE);
    public int source = -1;
    public int sourceFormat = -1;
    public int channelCount = -1;
    public Range<Integer> sampleRate = DEFAULT_SAMPLE_RATE;
}
