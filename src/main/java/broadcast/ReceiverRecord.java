package broadcast;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

/**
 * A registered receiver and the filter its broadcasts must match; disabled once it is
 * unregistered, so queued broadcasts skip it.
 */
public final class ReceiverRecord {
    public final IntentFilter filter;
    public final BroadcastReceiver receiver;
    public boolean disabled;

    public ReceiverRecord(IntentFilter filter, BroadcastReceiver receiver) {
        this.filter = filter;
        this.receiver = receiver;
    }
}
