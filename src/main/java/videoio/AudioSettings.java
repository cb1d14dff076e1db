package videoio;

/** Encoder profiles the video setting was resolved from. */
public class AudioSettings {
}
