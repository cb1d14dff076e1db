package d1;

/** A group of tracks: a formats in d. */
public class Q_2 {
    public final int a;
    public final p_2[] d;

    public Q_2(p_2... formats) {
        a = formats.length;
        d = formats;
    }
}
