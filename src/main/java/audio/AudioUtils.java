package audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.util.Range;

import java.util.ArrayList;
import java.util.List;

import audioconfig.AudioSpec;
import audiosettings.AudioDefaults;

/** Fills in the audio settings a spec leaves open. */
public final class AudioUtils {
    /** The spec's source, or the camcorder microphone (5). */
    public static int resolveAudioSource(AudioSpec spec) {
        return spec.source == -1 ? 5 : spec.source;
    }

    /** The spec's format, or 16-bit PCM (2). */
    public static int resolveSourceFormat(AudioSpec spec) {
        return spec.sourceFormat == -1 ? AudioFormat.ENCODING_PCM_16BIT : spec.sourceFormat;
    }

    /**
     * The preferred rate if it is in range and the device records it; else the common rate in
     * range nearest to it that the device records; else 44100.
     */
    public static int resolveSampleRate(Range<Integer> range, int channelCount, int sourceFormat, int preferred) {
        List<Integer> candidates = new ArrayList<>();
        candidates.add(preferred);
        List<Integer> common = new ArrayList<>(AudioDefaults.SAMPLE_RATES);
        common.sort((a, b) -> Math.abs(a - preferred) - Math.abs(b - preferred));
        candidates.addAll(common);
        int channelMask = channelCount == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
        for (int rate : candidates) {
            if (range.contains(rate) && AudioRecord.getMinBufferSize(rate, channelMask, sourceFormat) > 0) {
                return rate;
            }
        }
        return 44100;
    }
}
