package appevents;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * State of the app-events logger: the timer executor, made once, and whether the app asked to
 * log its activation.
 */
public final class LoggerState {
    private static final Object LOCK = new Object();
    public static ScheduledThreadPoolExecutor executor;
    public static boolean activateRequested;

    private LoggerState() {
    }

    public static Object lock() {
        return LOCK;
    }

    public static ScheduledThreadPoolExecutor getExecutor() {
        return executor;
    }
}
