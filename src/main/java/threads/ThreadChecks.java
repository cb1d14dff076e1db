/*
 * Static checks of whether the caller is running on the main looper's thread; checkMainThread
 * throws IllegalStateException when it is not.
 */
package threads;

import android.os.Looper;

/** Thread checks. */
public final class ThreadChecks {
    /**
     * Private constructor, so the class has no instances.
     */
    private ThreadChecks() {
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static void checkMainThread() {
        if (!isMainThread()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
