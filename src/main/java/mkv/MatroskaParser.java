/*
 * Holds the state of a Matroska/WebM extraction in public fields that the element handlers read
 * and update. Tracks sit in a sparse array, and cue times and cluster positions collect in two
 * lists. The block fields describe the block being read. The helpers fill scratch from the input,
 * turn timecodes into microseconds, write and commit samples to a track's output, and reject
 * elements that appear outside their parent. Order matters: timecodeScale must be set before any
 * timecode is scaled.
 */
package mkv;

import android.util.SparseArray;

import base.LongList;
import bytes.ByteScanner;
import errors.TimeOffsetException;
import extract.DataReader;
import extract.ExtractorOutput;
import extract.SampleOutput;

import java.io.EOFException;
import java.util.Arrays;

/** The state of a Matroska/WebM extraction; the element handlers read and move it. */
public class MatroskaParser {
    /**
     * Marks a time as unset. timecodeScale and durationUs start with it, and scaleTimecodeToUs
     * throws while timecodeScale still holds it.
     */
    public static final long TIME_UNSET = -9223372036854775807L;

    public final SparseArray<TrackState> tracks = new SparseArray<>();
    public final ByteScanner scratch = new ByteScanner(4);
    public final ByteScanner blockAdditionalData = new ByteScanner(0);
    public final ByteScanner seekEntryIdBytes = new ByteScanner(4);
    public final VarIntDecoder varIntDecoder = new VarIntDecoder();
    public ExtractorOutput output;
    public TrackState currentTrack;
    public LongList cueTimesUs;
    public LongList cueClusterPositions;
    public long timecodeScale = TIME_UNSET;
    public long durationUs = TIME_UNSET;
    public long segmentContentPosition = -1;
    public long segmentContentSize = -1;
    public long cuesContentPosition = -1;
    public long seekEntryPosition = -1;
    public int seekEntryId = -1;
    public boolean seenCueClusterPosition;
    public boolean sentSeekMap;
    public boolean seekForCuesEnabled;
    public boolean seekForCues;
    public long clusterTimecodeUs;
    public int blockState;
    public int blockTrackNumber;
    public int blockTrackNumberLength;
    public int blockSampleCount;
    public int[] blockSampleSizes;
    public int blockSampleIndex;
    public int blockFlags;
    public long blockTimeUs;
    public long blockDurationUs;
    public int blockAdditionalId;
    public boolean blockHasReferenceBlock;

    /** Reads into scratch until it holds requiredLength bytes. */
    public void readToScratch(DataReader input, int requiredLength) throws EOFException {
        // Bytes already held are kept, so repeated calls with growing lengths read only the
        // missing tail.
        if (scratch.limit >= requiredLength) {
            return;
        }
        if (scratch.data.length < requiredLength) {
            // Growth at least doubles the array. For example, with length 4, limit 2 and
            // requiredLength 6, the array grows to 8 and then 4 bytes are read at offset 2.
            scratch.data = Arrays.copyOf(scratch.data, Math.max(scratch.data.length * 2, requiredLength));
        }
        input.readFully(scratch.limit, requiredLength - scratch.limit, false, scratch.data);
        scratch.limit = requiredLength;
    }

    public long scaleTimecodeToUs(long unscaledTimecode) throws TimeOffsetException {
        if (timecodeScale == TIME_UNSET) {
            throw TimeOffsetException.forMalformedContainer(null, "Can't scale timecode prior to timecodeScale being set.");
        }
        // Example: a scale of 1000000 and a timecode of 5 give 5 * 1000000 / 1000 = 5000 us.
        // Multiplying before the integer division avoids truncating scales below 1000 to zero.
        return unscaledTimecode * timecodeScale / 1000;
    }

    /** Writes a sample of size bytes to the track, after its stripped header bytes; returns the bytes written. */
    public int writeSample(DataReader input, TrackState track, int size) throws EOFException {
        SampleOutput out = track.trackOutput;
        int written = 0;
        // The stripped header bytes go out before the sample's own bytes and count in the result,
        // so a 2-byte prefix with size 100 returns 102.
        if (track.strippedBytes != null) {
            out.data.write(track.strippedBytes, 0, track.strippedBytes.length);
            written = track.strippedBytes.length;
        }
        // A new array is made for each sample, and readFully is called with allowEnd false, so a
        // short input ends in EOFException.
        byte[] sample = new byte[size];
        input.readFully(0, size, false, sample);
        out.data.write(sample, 0, size);
        return written + size;
    }

    public void commitSample(TrackState track, long timeUs, int flags, int size, int offset) {
        // Records are appended in call order, and the array position is the only record of which
        // value is time, flags, size or offset.
        track.trackOutput.samples.add(new long[] {timeUs, flags, size, offset});
    }

    public void requireTrack(int id) throws TimeOffsetException {
        // Checked before handling an element that belongs inside a TrackEntry; id only names the
        // element in the error.
        if (currentTrack == null) {
            throw TimeOffsetException.forMalformedContainer(null, "Element " + id + " must be in a TrackEntry");
        }
    }

    public void requireCues(int id) throws TimeOffsetException {
        // Both cue lists must exist, so cue children that arrive before their Cues element are
        // refused.
        if (cueTimesUs == null || cueClusterPositions == null) {
            throw TimeOffsetException.forMalformedContainer(null, "Element " + id + " must be in a Cues");
        }
    }
}
