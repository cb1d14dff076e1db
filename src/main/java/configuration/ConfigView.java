package configuration;

/** A read-only view of config options. */
public interface ConfigView {
    /** The value of key; throws IllegalArgumentException if it is not set. */
    Object retrieveOption(OptionKey key);
}
