package f6;

/** Track selection parameters: viewport g0 x h0, and whether its orientation may change (i0). */
public class TrackSelectionParameters {
    public final int g0;
    public final int h0;
    public final boolean i0;

    public TrackSelectionParameters(int viewportWidth, int viewportHeight, boolean orientationMayChange) {
        g0 = viewportWidth;
        h0 = viewportHeight;
        i0 = orientationMayChange;
    }
}
