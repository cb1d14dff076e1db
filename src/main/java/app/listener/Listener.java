/*
 * Callback told of a failure, given the exception that caused it.
 */
package app.listener;

public interface Listener {
    void onFailure(Exception e);
}
