package events;

/**
 * Marks a listener of app events.
 */
public interface EventListener {
}
