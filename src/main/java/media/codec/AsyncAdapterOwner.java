package media.codec;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.HandlerThread;
import android.view.Surface;

/**
 * Asynchronous codec adapter; names its threads by track type. Input is queued on the queueing
 * thread; the callback thread is started with the codec.
 */
public class AsyncAdapterOwner {
    public final MediaCodec codec;
    public final HandlerThread callbackThread;
    public final AsyncCodecAdapter bufferEnqueuer;
    /** 0 created, 1 configured and started, 2 released. */
    public int state;

    public AsyncAdapterOwner(MediaCodec codec, HandlerThread callbackThread, HandlerThread queueingThread) {
        this.codec = codec;
        this.callbackThread = callbackThread;
        this.bufferEnqueuer = new AsyncCodecAdapter(codec, queueingThread);
    }

    /** The prefix followed by Audio (type 1), Video (type 2) or Unknown(type). */
    public static String threadName(int trackType, String prefix) {
        StringBuilder label = new StringBuilder(prefix);
        if (trackType == 1) {
            label.append("Audio");
        } else if (trackType == 2) {
            label.append("Video");
        } else {
            label.append("Unknown(").append(trackType).append(")");
        }
        return label.toString();
    }

    /** Starts both threads, then configures and starts the codec. */
    public static void configure(AsyncAdapterOwner adapter, MediaFormat format, Surface surface, MediaCrypto crypto) {
        adapter.callbackThread.start();
        adapter.codec.configure(format, surface, crypto, 0);
        adapter.bufferEnqueuer.start();
        adapter.codec.start();
        adapter.state = 1;
    }

    /** Stops the threads a configure started and releases the codec; a second call does nothing. */
    public void release() {
        if (state == 2) {
            return;
        }
        if (state == 1) {
            bufferEnqueuer.flush();
            bufferEnqueuer.handlerThread.quit();
            callbackThread.quit();
        }
        state = 2;
        codec.release();
    }
}
