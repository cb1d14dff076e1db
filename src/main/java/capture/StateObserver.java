package capture;

/**
 * Follows an active state, and is told when it stops.
 */
public interface StateObserver {
    boolean isActive();

    void setActive(boolean active);

    void onStop();
}
