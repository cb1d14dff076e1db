package audiosource;

/** Buffers the data of an audio stream. */
public class AudioStreamHolder {
    public final AudioStreamImpl stream;

    public AudioStreamHolder(AudioStreamImpl stream) {
        this.stream = stream;
    }
}
