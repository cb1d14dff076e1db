package app.sdk;

import android.content.Intent;

import io.sentry.hints.SyncLock;

import java.util.HashMap;

/**
 * The activity-result callbacks registered by request code; guarded by lock.
 */
public final class CallbackRegistry {
    public static final SyncLock lock = new SyncLock();
    public static final HashMap callbacks = new HashMap();

    public interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }
}
