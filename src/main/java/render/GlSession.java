package render;

/** A GL session and the recorder it feeds. */
public class GlSession {
    public final Object recorder;

    public GlSession(Object recorder) {
        this.recorder = recorder;
    }
}
