package extract;

import java.io.EOFException;

/** Reads a media stream held in memory, from the front. */
public class DataReader {
    private final byte[] data;
    private int position;

    public DataReader(byte[] data) {
        this.data = data;
    }

    /**
     * Copies length bytes into target at offset. At the end of the input it returns false when
     * allowEndOfInput is set and nothing was read; any other short read throws EOFException.
     */
    public boolean readFully(int offset, int length, boolean allowEndOfInput, byte[] target) throws EOFException {
        if (position + length > data.length) {
            if (allowEndOfInput && position == data.length) {
                return false;
            }
            throw new EOFException();
        }
        System.arraycopy(data, position, target, offset, length);
        position += length;
        return true;
    }

    public void skipFully(int length) throws EOFException {
        if (position + length > data.length) {
            throw new EOFException();
        }
        position += length;
    }
}
