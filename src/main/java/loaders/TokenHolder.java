package loaders;

/** A decoder merged from several classes; kind tells which. */
public final class TokenHolder {
    public final int kind;

    public TokenHolder(int kind) {
        this.kind = kind;
    }
}
