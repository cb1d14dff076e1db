/*
 * Recording callback that finds the configuration of its stream's AudioRecord by matching audio
 * session ids and copies that client's silenced flag into the stream.
 */
package audiosource;

import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;

import java.util.List;

/** Follows the recording configurations and marks the stream silenced or not. */
public class RoutingListener extends AudioManager.AudioRecordingCallback {
    private final AudioStreamImpl stream;

    public RoutingListener(AudioStreamImpl stream) {
        this.stream = stream;
    }

    @Override
    public void onRecordingConfigChanged(List<AudioRecordingConfiguration> configs) {
        for (AudioRecordingConfiguration config : configs) {
            if (config.getClientAudioSessionId() == stream.audioRecord.getAudioSessionId()) {
                stream.silenced = config.isClientSilenced();
                // Stops at the first match; when no configuration matches, silenced keeps its last
                // value.
                return;
            }
        }
    }
}
