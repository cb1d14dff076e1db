package strings;

/**
 * Kind 1: the camera id whose excluded output sizes are looked up.
 */
public final class NamedValue {
    public final String value;
    public final int kind;

    public NamedValue(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
