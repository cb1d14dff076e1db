package video;

/** Sets up the video of a recorder. */
public class RecorderController {
    public final VideoRecorder recorder;

    public RecorderController(VideoRecorder recorder) {
        this.recorder = recorder;
    }
}
