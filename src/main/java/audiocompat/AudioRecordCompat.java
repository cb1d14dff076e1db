/*
 * Registers a RoutingListener as a recording callback of an AudioRecord, delivered on the given
 * executor, and unregisters it again; removal takes the same listener instance that was
 * registered.
 */
package audiocompat;

import android.media.AudioRecord;

import audiosource.RoutingListener;

import java.util.concurrent.Executor;

/** AudioRecord calls of API 29. */
public final class AudioRecordCompat {
    private AudioRecordCompat() {
    }

    public static void addRoutingListener(AudioRecord record, Executor executor, RoutingListener listener) {
        record.registerAudioRecordingCallback(executor, listener);
    }

    public static void removeRoutingListener(AudioRecord record, RoutingListener listener) {
        record.unregisterAudioRecordingCallback(listener);
    }
}
