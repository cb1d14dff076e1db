/*
 * Holds what one Matroska TrackEntry says about a track: codec, language and flags, video size,
 * projection and colour data, audio format, and the output its samples go to. All fields are plain
 * and mutable, and the extraction code fills them in and reads them.
 */
package mkv;

import extract.CryptoInfo;
import extract.SampleOutput;

/** What a Matroska TrackEntry says about one track, and where its samples go. */
public final class TrackState {
    /**
     * MatroskaParser.writeSample writes this track's sample bytes here, and commitSample appends
     * its sample records here.
     */
    public SampleOutput trackOutput;
    public String codecId;
    public String language;
    public int number;
    public int type;
    public int blockAddIdType;
    public int maxBlockAdditionId;
    public int defaultSampleDurationNs;
    public boolean flagDefault;
    public boolean flagForced;
    public boolean hasContentEncryption;
    public CryptoInfo cryptoData;
    public byte[] dolbyVisionConfig;
    /**
     * When set, MatroskaParser.writeSample writes these bytes ahead of every sample and counts
     * them in the length it returns.
     */
    public byte[] strippedBytes;
    public byte[] codecPrivate;
    public long codecDelayNs;
    public long seekPreRollNs;
    public int width;
    public int height;
    public int displayWidth;
    public int displayHeight;
    public int displayUnit;
    public int projectionType;
    public float projectionPoseYaw;
    public float projectionPosePitch;
    public float projectionPoseRoll;
    public byte[] projectionData;
    public int stereoMode;
    public boolean hasColorInfo;
    public int colorSpace;
    public int colorTransfer;
    public int colorRange;
    public int maxContentLuminance;
    public int maxFrameAverageLuminance;
    public float primaryRChromaticityX;
    public float primaryRChromaticityY;
    public float primaryGChromaticityX;
    public float primaryGChromaticityY;
    public float primaryBChromaticityX;
    public float primaryBChromaticityY;
    public float whitePointChromaticityX;
    public float whitePointChromaticityY;
    public float maxMasteringLuminance;
    public float minMasteringLuminance;
    public int channelCount;
    public int audioBitDepth;
    public int sampleRate;
}
