package app.tasks;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

/** One buffer of encoded output and its info. */
public class EncodedData {
    public final ByteBuffer buffer;
    public final MediaCodec.BufferInfo info;

    public EncodedData(ByteBuffer buffer, MediaCodec.BufferInfo info) {
        this.buffer = buffer;
        this.info = info;
    }
}
