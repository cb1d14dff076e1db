package D1;

/** A video track candidate and whether it fits the viewport size cap. */
public class p_2 {
    public final int rendererIndex;
    public final d1.Q_2 group;
    public final int trackIndex;
    public final i_2 parameters;
    public final int formatSupport;
    public final int mixedMimeSupport;
    public final boolean isWithinMaxSize;

    public p_2(int rendererIndex, d1.Q_2 group, int trackIndex, i_2 parameters, int formatSupport,
            int mixedMimeSupport, boolean isWithinMaxSize) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
        this.mixedMimeSupport = mixedMimeSupport;
        this.isWithinMaxSize = isWithinMaxSize;
    }
}
