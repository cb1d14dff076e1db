package callbacks;

/** Callback of an audio source; source is the audio input it belongs to. */
public class AudioSourceCallback {
    public final Object source;

    public AudioSourceCallback(Object source) {
        this.source = source;
    }
}
