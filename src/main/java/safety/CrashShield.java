package safety;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Remembers the objects whose guarded code has thrown, so callers skip them afterwards.
 */
public final class CrashShield {
    private static final Set<Object> crashing = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public static boolean isCrashing(Object o) {
        return crashing.contains(o);
    }

    public static void handle(Throwable error, Object o) {
        crashing.add(o);
        Log.w("CrashShield", "Disabled after a crash: " + o, error);
    }

    /** Forgets every crash, so all guarded code runs again. */
    public static void reset() {
        crashing.clear();
    }
}
