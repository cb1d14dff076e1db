package mkv;

import errors.TimeOffsetException;
import extract.DataReader;

import java.io.EOFException;

/** Reads EBML variable-length integers. */
public final class VarIntDecoder {
    private final byte[] scratch = new byte[8];
    /** The byte length of the last varint read. */
    public int lastLength;

    /**
     * The leading zero bits of the first byte give the count of bytes that follow. Returns -1 at the
     * end of input when allowEnd is set, and -4 when the varint is longer than maxLen bytes.
     */
    public long readUnsignedVarInt(DataReader input, boolean allowEnd, boolean removeMask, int maxLen)
            throws EOFException, TimeOffsetException {
        if (!input.readFully(0, 1, allowEnd, scratch)) {
            return -1;
        }
        int first = scratch[0] & 0xFF;
        int length = 1;
        while (length <= 8 && (first & (0x100 >> length)) == 0) {
            length++;
        }
        if (length > 8) {
            throw TimeOffsetException.forMalformedContainer(null, "No valid varint length mask found");
        }
        if (length > maxLen) {
            return -4;
        }
        input.readFully(1, length - 1, false, scratch);
        long value = removeMask ? first & ~(0x100 >> length) : first;
        for (int i = 1; i < length; i++) {
            value = value << 8 | (scratch[i] & 0xFF);
        }
        lastLength = length;
        return value;
    }
}
