package D1;

/** Track selection parameters: viewport e x f, and whether its orientation may change (g). */
public class TrackSelectionParameters {
    public final int e;
    public final int f;
    public final boolean g;

    public TrackSelectionParameters(int viewportWidth, int viewportHeight, boolean orientationMayChange) {
        e = viewportWidth;
        f = viewportHeight;
        g = orientationMayChange;
    }
}
