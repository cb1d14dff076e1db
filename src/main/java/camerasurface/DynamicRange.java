package camerasurface;

/**
 * Encoding and bit depth of a surface's content. Encodings: 0 unspecified, 1 SDR, 2 HDR unspecified,
 * 3 HLG, 4 HDR10, 5 HDR10+, 6 Dolby Vision.
 */
public class DynamicRange {
    public final int encoding;
    public final int bitDepth;

    public DynamicRange(int encoding, int bitDepth) {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }

    public boolean is10BitHdr() {
        return encoding >= 3 && bitDepth == 10;
    }
}
