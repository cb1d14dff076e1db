package provider;

/** Provides values of one kind. */
public class ValueProvider {
    public final int kind;

    public ValueProvider(int kind) {
        this.kind = kind;
    }
}
