package inject;

/** Provides a value, or null when there is none. */
public interface ValueProvider {
    Object get();
}
