package messaging;

/** Computes a value; may fail. */
public interface ValueProvider {
    Object provide() throws Exception;
}
