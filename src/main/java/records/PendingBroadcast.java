package records;

import android.content.Intent;

import java.util.ArrayList;

import broadcast.ReceiverRecord;

/**
 * One queued broadcast and the receivers it goes to.
 */
public final class PendingBroadcast {
    public final Intent intent;
    public final ArrayList<ReceiverRecord> receivers;

    public PendingBroadcast(Intent intent, ArrayList<ReceiverRecord> receivers) {
        this.intent = intent;
        this.receivers = receivers;
    }
}
