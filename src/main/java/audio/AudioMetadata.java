package audio;

/** Metadata of an audio stream. */
public class AudioMetadata {
}
