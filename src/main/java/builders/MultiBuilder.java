package builders;

/** A builder of the given kind; target holds what it has built so far (created lazily). */
public class MultiBuilder {
    public final int kind;
    public Object target;

    public MultiBuilder(int kind) {
        this.kind = kind;
    }
}
