package sinks;

/**
 * A sink that can be switched on and off.
 */
public interface Sink {
    boolean isEnabled();

    void setEnabled(boolean enabled);
}
