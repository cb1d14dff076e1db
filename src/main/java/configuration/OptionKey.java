/*
 * Without an equals override, map lookups only match the same key instance.
 */
package configuration;

/** Names a config option. */
public final class OptionKey {
    public final String id;

    public OptionKey(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
