package storage;

/**
 * A local cache of the SDK; kind 2 keeps the current profile.
 */
public class LocalStore {
    public final int kind;

    public LocalStore(int kind) {
        this.kind = kind;
    }
}
