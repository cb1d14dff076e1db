package app.compat;

/** A builder merged from several classes; tag tells which one, target holds what it builds. */
public class TaggedDelegate {
    public final int tag;
    public Object target;

    public TaggedDelegate(int tag) {
        this.tag = tag;
    }
}
