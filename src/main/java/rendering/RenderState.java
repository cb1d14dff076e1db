package rendering;

/** Whether the renderer is enabled. */
public class RenderState {
    public volatile boolean enabled;
}
