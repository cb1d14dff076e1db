package D1;

/** Track selection parameters: viewport e x f, and whether its orientation may change (g). */
public class i_2 {
    public final int e;
    public final int f;
    public final boolean g;

    public i_2(int viewportWidth, int viewportHeight, boolean orientationMayChange) {
        e = viewportWidth;
        f = viewportHeight;
        g = orientationMayChange;
    }
}
