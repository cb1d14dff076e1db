package state;

/** Has a current state. */
public interface StateSource {
    Object currentState();
}
