package f5;

/** Event store settings: b events are loaded per batch. */
public class a_2 {
    public final int b;

    public a_2(int loadBatchSize) {
        b = loadBatchSize;
    }
}
