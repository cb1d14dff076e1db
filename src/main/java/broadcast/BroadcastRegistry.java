package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;

import app.sdk.MessageDispatcher;
import records.PendingBroadcast;

/**
 * Local broadcasts of one app: registered receivers and queued broadcasts, guarded by lock;
 * queued broadcasts wait in pending until the registry's handler delivers them.
 */
public final class BroadcastRegistry {
    public final Object lock = new Object();
    public final ArrayList<ReceiverRecord> receivers = new ArrayList<>();
    public final ArrayList<PendingBroadcast> pending = new ArrayList<>();
    public final Context context;
    public final MessageDispatcher handler;

    private static BroadcastRegistry instance;

    public BroadcastRegistry(Context context) {
        this.context = context;
        this.handler = new MessageDispatcher(this, context.getMainLooper(), 2);
    }

    /** The app's one registry, made on first use. */
    public static synchronized BroadcastRegistry getInstance(Context context) {
        if (instance == null) {
            instance = new BroadcastRegistry(context.getApplicationContext());
        }
        return instance;
    }

    /** Adds the receiver for the broadcasts its filter matches. */
    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (lock) {
            receivers.add(new ReceiverRecord(filter, receiver));
        }
    }

    /** Queues the intent for the receivers whose filter matches it; the handler delivers the queue. */
    public void sendBroadcast(Intent intent) {
        synchronized (lock) {
            ArrayList<ReceiverRecord> matching = new ArrayList<>();
            for (ReceiverRecord record : receivers) {
                if (record.filter.match(context.getContentResolver(), intent, true, "BroadcastRegistry") >= 0) {
                    matching.add(record);
                }
            }
            if (!matching.isEmpty()) {
                pending.add(new PendingBroadcast(intent, matching));
                if (!handler.hasMessages(1)) {
                    handler.sendEmptyMessage(1);
                }
            }
        }
    }
}
