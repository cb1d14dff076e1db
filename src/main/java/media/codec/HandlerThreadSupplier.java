/*
 * Creates a new, unstarted HandlerThread on each get(), named from id with a callback-thread or
 * queueing-thread prefix. Kinds 0 and 1 build the name with AsyncAdapterOwner, while kind 2 and
 * any other kind use CodecThreads.
 */
package media.codec;

import threads.CodecThreads;
import supply.ValueSupplier;

import android.os.HandlerThread;

public final class HandlerThreadSupplier implements ValueSupplier {
    public final int kind;
    public final int id;

    public HandlerThreadSupplier(int id, int kind) {
        this.kind = kind;
        this.id = id;
    }

    @Override // supply.ValueSupplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new HandlerThread(AsyncAdapterOwner.threadName(this.id, "ExoPlayer:MediaCodecAsyncAdapter:"));
            case 1:
                return new HandlerThread(AsyncAdapterOwner.threadName(this.id, "ExoPlayer:MediaCodecQueueingThread:"));
            case 2:
                return new HandlerThread(CodecThreads.threadName(this.id, "ExoPlayer:MediaCodecAsyncAdapter:"));
            // Every kind above 2, and any negative kind, gets the queueing-thread name.
            default:
                return new HandlerThread(CodecThreads.threadName(this.id, "ExoPlayer:MediaCodecQueueingThread:"));
        }
    }
}
