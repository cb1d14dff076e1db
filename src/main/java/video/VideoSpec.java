package video;

/** Video and audio settings of a recording. */
public class VideoSpec {
}
