package dispatch;

/**
 * Dispatches a DRM session's events to its listeners.
 */
public class Dispatcher {
}
