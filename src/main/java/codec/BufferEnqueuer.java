/*
 * Declares how plain and encrypted input buffers are queued to a codec, with start, flush,
 * shutdown and parameter updates.
 */
package codec;

import android.os.Bundle;

import crypto.CryptoInfo;

/** Queues input buffers to a codec. */
public interface BufferEnqueuer {
    void start();

    void flush();

    void shutdown();

    void queueInputBuffer2(int index, int size, int flags, long presentationTimeUs);

    void queueSecureInputBuffer2(int index, CryptoInfo info, long presentationTimeUs, int flags);

    void setParameters2(Bundle params);
}
