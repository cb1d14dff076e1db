package bytes;

/** A byte array read from a position up to a limit. */
public final class ByteScanner {
    public byte[] data;
    public int limit;
    private int position;

    public ByteScanner(int capacity) {
        this.data = new byte[capacity];
    }

    /** Starts over with the given limit, growing the array when it is too small. */
    public void reset(int limit) {
        if (data.length < limit) {
            data = new byte[limit];
        }
        this.limit = limit;
        this.position = 0;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public long readUnsignedInt() {
        long value = (data[position] & 0xFFL) << 24 | (data[position + 1] & 0xFFL) << 16
                | (data[position + 2] & 0xFFL) << 8 | (data[position + 3] & 0xFFL);
        position += 4;
        return value;
    }
}
