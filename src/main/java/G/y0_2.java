package G;

/** Shares one camera between use cases; d holds the adapter of the virtual camera. */
public class y0_2 {
    public final Object d;

    public y0_2(Object holder) {
        d = holder;
    }
}
