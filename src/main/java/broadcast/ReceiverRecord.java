package broadcast;

import android.content.BroadcastReceiver;

/**
 * A registered receiver; disabled once it is unregistered, so queued broadcasts skip it.
 */
public final class ReceiverRecord {
    public final BroadcastReceiver receiver;
    public boolean disabled;

    public ReceiverRecord(BroadcastReceiver receiver) {
        this.receiver = receiver;
    }
}
