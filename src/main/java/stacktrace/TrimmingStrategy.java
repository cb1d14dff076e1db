package stacktrace;

/**
 * Shortens a stack trace that is too long to report.
 */
public interface TrimmingStrategy {
    StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace);
}
