/*
 * Checks that ByteBufferMediaSource reports the buffer's size and reads from a given position,
 * clipping at the end of the data and returning -1 past it.
 */
package app.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ByteBufferMediaSourceTest {
    @Test
    public void readsAtPositionUpToTheLimit() {
        ByteBufferMediaSource source = new ByteBufferMediaSource(ByteBuffer.wrap(new byte[] {1, 2, 3, 4, 5}));
        byte[] out = new byte[4];
        assertEquals(5, source.getSize());
        assertEquals(2, source.readAt(1, out, 0, 2));
        assertArrayEquals(new byte[] {2, 3, 0, 0}, out);
        // Only one of the five bytes remains at position 4, so asking for 3 reads 1 byte into
        // out[1].
        assertEquals(1, source.readAt(4, out, 1, 3));
        assertEquals(5, out[1]);
        assertEquals(-1, source.readAt(5, out, 0, 1));
    }
}
