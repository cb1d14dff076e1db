package I3;

/** Width (b), height (d) and duration in ms (c) of a media file. */
public class d_2 {
    public int b;
    public long c;
    public int d;
}
