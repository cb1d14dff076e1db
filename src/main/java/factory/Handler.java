package factory;

/**
 * Creates an empty collection or map for a type that has no constructor of its own.
 */
public interface Handler {
    Object createCollection();
}
