package tracking;

/**
 * Tracks the events of a view.
 */
public class EventTracker {
}
