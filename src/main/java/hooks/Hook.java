package hooks;

/**
 * A hook whose state can be reset.
 */
public interface Hook {
    void reset();
}
