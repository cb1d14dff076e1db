package trimming;

import stacktrace.TrimmingStrategy;

/**
 * Keeps the first and last halves of a trace of more than 1024 frames, dropping the middle.
 */
public final class ConfigHolder implements TrimmingStrategy {
    static final int MAX_FRAMES = 1024;

    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= MAX_FRAMES) {
            return stackTrace;
        }
        int head = MAX_FRAMES / 2;
        int tail = MAX_FRAMES - head;
        StackTraceElement[] trimmed = new StackTraceElement[MAX_FRAMES];
        System.arraycopy(stackTrace, 0, trimmed, 0, head);
        System.arraycopy(stackTrace, stackTrace.length - tail, trimmed, head, tail);
        return trimmed;
    }
}
