package surface;

/**
 * An output of a surface processor, for the use cases in the targets bit set.
 */
public final class OutConfig {
    public final int targets;

    public OutConfig(int targets) {
        this.targets = targets;
    }
}
