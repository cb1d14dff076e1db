package G;

/** Options by key. */
public interface p0_2 {
    /** The option's value; throws IllegalArgumentException when it is not set. */
    Object f0(String key);
}
