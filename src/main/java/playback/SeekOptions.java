package playback;

/** How a seek position may be adjusted. */
public class SeekOptions {}
