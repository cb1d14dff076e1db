/*
 * Exposes a ByteBuffer's bytes, from zero up to its limit, as a media data source. Every read
 * moves the buffer's own position, so that position is shared with any other user of the buffer.
 */
package app.media;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferMediaSource extends MediaDataSource {
    public final ByteBuffer buffer;

    public ByteBufferMediaSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final void close() {}

    @Override
    public final long getSize() {
        return buffer.limit();
    }

    @Override
    public final int readAt(long position, byte[] buffer, int offset, int size) {
        // Positions at or past the limit return -1. Otherwise the copy is min(size, bytes left):
        // with limit 100, position 90 and size 20, ten bytes are copied and 10 is returned.
        if (position >= this.buffer.limit()) {
            return -1;
        }
        ((Buffer) this.buffer).position((int) position);
        int remaining = Math.min(size, this.buffer.remaining());
        this.buffer.get(buffer, offset, remaining);
        return remaining;
    }
}
