/*
 * Mutable holder for one input buffer's queueing parameters, reused through AsyncCodecAdapter's
 * pool.
 */
package media.codec;

import android.media.MediaCodec;

public final class PendingInput {
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
    public int flags;
    public int offset;
    public long presentationTimeUs;
    public int size;
}
