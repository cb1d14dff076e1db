package f6;

/** Track selection parameters: viewport size in px, and whether its orientation may change. */
public class TrackSelectionParameters {
    public final int viewportWidthPx;
    public final int viewportHeightPx;
    public final boolean viewportOrientationMayChange;

    public TrackSelectionParameters(int viewportWidth, int viewportHeight, boolean orientationMayChange) {
        viewportWidthPx = viewportWidth;
        viewportHeightPx = viewportHeight;
        viewportOrientationMayChange = orientationMayChange;
    }
}
