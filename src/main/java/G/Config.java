package G;

/** Options by key. */
public interface Config {
    /** The option's value; throws IllegalArgumentException when it is not set. */
    Object retrieveOption(String key);
}
