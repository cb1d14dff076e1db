/*
 * Holds an atomic enabled flag and a tracking flag that start raises only while enabled is set.
 */
package app.thread;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ThreadState {
    public static final ThreadState INSTANCE = new ThreadState();
    public static final AtomicBoolean enabled = new AtomicBoolean();
    public static boolean tracking;

    /** Tracking starts only while enabled. */
    public static void start() {
        if (enabled.get()) {
            // Nothing here lowers tracking again, so clearing enabled later leaves it true.
            tracking = true;
        }
    }
}
