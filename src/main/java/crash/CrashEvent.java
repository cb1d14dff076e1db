package crash;

/** An event recorded for a crash. */
public class CrashEvent {
}
