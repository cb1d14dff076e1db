/*
 * Wraps one AudioRecord with its stream state: atomic started and released flags, the callback and
 * its executor, and the routing listener whose reports set silenced.
 */
package audiosource;

import android.media.AudioRecord;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** Audio stream read from an AudioRecord; tells its callback whether the client is silenced. */
public class AudioStreamImpl {
    public final AudioRecord audioRecord;
    public final AtomicBoolean started = new AtomicBoolean();
    public final AtomicBoolean released = new AtomicBoolean();
    public Object callback;
    public Executor callbackExecutor;
    public RoutingListener routingListener;
    public volatile boolean silenced;

    public AudioStreamImpl(AudioRecord audioRecord) {
        this.audioRecord = audioRecord;
    }

    /**
     * Throws once released has been set; call it before using the stream.
     */
    public void checkNotReleased() {
        if (released.get()) {
            throw new IllegalStateException("AudioStream has been released.");
        }
    }
}
