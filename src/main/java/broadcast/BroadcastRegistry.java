package broadcast;

import android.content.Context;

import java.util.ArrayList;

import records.PendingBroadcast;

/**
 * Local broadcasts of one app: queued broadcasts wait in pending, guarded by lock, until the
 * registry's handler delivers them.
 */
public final class BroadcastRegistry {
    public final Object lock = new Object();
    public final ArrayList<PendingBroadcast> pending = new ArrayList<>();
    public final Context context;

    private static BroadcastRegistry instance;

    public BroadcastRegistry(Context context) {
        this.context = context;
    }

    /** The app's one registry, made on first use. */
    public static synchronized BroadcastRegistry getInstance(Context context) {
        if (instance == null) {
            instance = new BroadcastRegistry(context.getApplicationContext());
        }
        return instance;
    }
}
