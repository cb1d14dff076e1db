/*
 * Listener told of each state change as an int value.
 */
package callbacks;

public interface StateListener {
    void onStateChanged(int state);
}
