package clock;

/** Time source of the ANR watchdog. */
public interface WatchdogClock {
}
