/*
 * Notified of events, each identified only by an int.
 */
package render;

public interface SignalListener {
    void onEvent(int event);
}
