package clocks;

/**
 * A monotonic clock, in milliseconds.
 */
public interface ClockSource {
    long now();
}
