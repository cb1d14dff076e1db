package app.compat;

/** Two strings: a DASH UTC timing scheme and value, or an sdk id and private key. */
public final class NamePair {
    public String first;
    public String second;

    public NamePair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
