package D1;

/** Track selection parameters: the viewport's width and height, and whether its orientation may change. */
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
