package actionmode;

/**
 * An action mode that can be cancelled (finished).
 */
public interface Cancelable {
    void cancel();
}
