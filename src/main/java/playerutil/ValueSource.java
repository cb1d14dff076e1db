package playerutil;

/** Has a current value. */
public interface ValueSource {
    Object currentValue();
}
