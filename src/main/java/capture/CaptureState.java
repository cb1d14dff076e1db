package capture;

/** Whether the surface processor is still active. */
public class CaptureState {
    public volatile boolean active;
}
