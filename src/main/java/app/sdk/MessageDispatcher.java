/*
 * A Handler whose behaviour is fixed by mode at construction, with target cast to a different
 * object in each mode. Modes 0 and 4 read a reply from a bound service, pass its data or null to
 * the connection, then unbind. Mode 2 drains a broadcast registry's pending queue, mode 3 turns
 * session update messages into a launched SessionUpdate, and mode 5 forwards dialog button clicks
 * and dismissals. Mode 1 and every other mode queue input buffers into an AsyncCodecAdapter's
 * MediaCodec, storing the first failure in the adapter's pendingError instead of throwing on the
 * looper thread.
 */
package app.sdk;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.android.util.Logger;
import broadcast.BroadcastRegistry;
import broadcast.ReceiverRecord;
import connect.ResultConnection;
import dispatch.TaskDispatcher;
import kotlin.jvm.internal.Intrinsics;
import media.codec.AsyncCodecAdapter;
import media.codec.PendingInput;
import records.PendingBroadcast;
import safety.CrashShield;
import scopes.SessionUpdates;
import session.SessionUpdate;

public final class MessageDispatcher extends Handler {

    // Selects which kind of message handling this instance performs.
    public final int mode;

    /**
     * Cast per mode: 0 PlatformConnection, 1 AsyncCodecAdapter, 2 BroadcastRegistry, 3
     * TaskDispatcher, 4 ResultConnection, 5 a WeakReference to a DialogInterface, any other value
     * an AsyncCodecAdapter.
     */
    public Object target;

    /**
     * Handler() binds to the calling thread's looper. target stays null until it is set through
     * the public field, and mode 5 expects a WeakReference there.
     */
    public MessageDispatcher() {
        super();
        this.mode = 5;
    }

    public MessageDispatcher(Object target, Looper looper, int mode) {
        super(looper);
        this.mode = mode;
        this.target = target;
    }

    private final void deliverReceivers(Message message) {
        if (message.what == 1) {
            BroadcastRegistry registry = (BroadcastRegistry) this.target;
            // The loop ends only when a snapshot finds the pending list empty, so broadcasts
            // queued while receivers run are delivered in a later pass of this same call.
            while (true) {
                int size;
                PendingBroadcast[] pendingBroadcasts = null;
                synchronized (registry.lock) {
                    size = registry.pending.size();
                    if (size <= 0) {
                        break;
                    }
                    pendingBroadcasts = new PendingBroadcast[size];
                    registry.pending.toArray(pendingBroadcasts);
                    // Copying and clearing under the lock hands each broadcast to exactly one
                    // pass. Receivers are then called outside the lock, so other threads can keep
                    // queueing meanwhile.
                    registry.pending.clear();
                }
                for (int i = 0; i < size; i++) {
                    PendingBroadcast pendingBroadcast = pendingBroadcasts[i];
                    int receiverCount = ((ArrayList) pendingBroadcast.receivers).size();
                    for (int j = 0; j < receiverCount; j++) {
                        ReceiverRecord record = (ReceiverRecord) ((ArrayList) pendingBroadcast.receivers).get(j);
                        // Disabled records are skipped but are not removed from the broadcast's
                        // receiver list.
                        if (!record.disabled) {
                            record.receiver.onReceive(registry.context, pendingBroadcast.intent);
                        }
                    }
                }
            }
        } else {
            // Any what other than 1 goes to the base Handler.
            super.handleMessage(message);
        }
    }

    /**
     * Used by mode 1. A what of 0 queues a plain input buffer, 1 queues a secure one, 2 opens
     * signalLatch, and any other value stores an IllegalStateException whose message is that
     * number. This numbering is one lower than the default mode's.
     */
    private final void queueBuffer(Message message) {
        AsyncCodecAdapter adapter = (AsyncCodecAdapter) this.target;
        // Throws NullPointerException at this point if target was never set.
        adapter.getClass();
        PendingInput pendingInput = null;
        switch (message.what) {
            case 0: {
                pendingInput = (PendingInput) message.obj;
                int index = pendingInput.offset;
                int size = pendingInput.size;
                long presentationTimeUs = pendingInput.presentationTimeUs;
                int flags = pendingInput.flags;
                try {
                    // The pending input's offset field supplies the codec buffer index, and the
                    // buffer offset is always 0. A RuntimeException from the codec is caught and
                    // does not leave the handler.
                    adapter.codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
                } catch (RuntimeException e) {
                    // Only the first error is kept.
                    AtomicReference pendingError = adapter.pendingError;
                    // The loop retries only while the slot is still empty. If another thread
                    // stored an error first, that one is kept and this one is dropped.
                    while (!pendingError.compareAndSet(null, e) && pendingError.get() == null) {
                    }
                }
                break;
            }
            case 1: {
                pendingInput = (PendingInput) message.obj;
                int index = pendingInput.offset;
                MediaCodec.CryptoInfo cryptoInfo = pendingInput.cryptoInfo;
                long presentationTimeUs = pendingInput.presentationTimeUs;
                int flags = pendingInput.flags;
                try {
                    // Secure queueing is serialized across all adapters through the shared static
                    // lock.
                    synchronized (AsyncCodecAdapter.lock) {
                        adapter.codec.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
                    }
                } catch (RuntimeException e) {
                    AtomicReference pendingError = adapter.pendingError;
                    while (!pendingError.compareAndSet(null, e) && pendingError.get() == null) {
                    }
                }
                break;
            }
            case 2:
                adapter.signalLatch.open();
                break;
            default: {
                AtomicReference pendingError = adapter.pendingError;
                IllegalStateException illegalStateException = new IllegalStateException(String.valueOf(message.what));
                while (!pendingError.compareAndSet(null, illegalStateException) && pendingError.get() == null) {
                }
                break;
            }
        }
        // Input records go back to the adapter's pool after queueing, whether it succeeded or
        // failed. Latch and unknown messages carry no record.
        if (pendingInput != null) {
            AsyncCodecAdapter.recyclePendingInput(pendingInput);
        }
    }

    @Override
    public final void handleMessage(Message message) {
        switch (this.mode) {
            case 0:
                // While CrashShield reports this handler as crashing, mode 0 messages are dropped.
                // Any throwable raised while handling one is passed to CrashShield.handle instead
                // of propagating.
                if (!CrashShield.isCrashing(this)) {
                    try {
                        if (!CrashShield.isCrashing(this)) {
                            try {
                                Intrinsics.checkNotNullParameter(message, "message");
                                PlatformConnection connection = (PlatformConnection) this.target;
                                connection.getClass();
                                // Only the reply code the connection expects is processed. Other
                                // messages are ignored and the service stays bound.
                                if (message.what == connection.replyWhat) {
                                    Bundle data = message.getData();
                                    // If the error-type string is present, whatever its value,
                                    // null is delivered. Otherwise the whole message data bundle
                                    // is delivered.
                                    if (data.getString("com.facebook.platform.status.ERROR_TYPE") != null) {
                                        connection.deliverResult(null);
                                    } else {
                                        connection.deliverResult(data);
                                    }
                                    try {
                                        // Unbinding happens after delivery, and an
                                        // IllegalArgumentException from it is ignored.
                                        connection.context.unbindService(connection);
                                    } catch (IllegalArgumentException ignored) {
                                    }
                                }
                            } catch (Throwable error) {
                                CrashShield.handle(error, this);
                            }
                        }
                    } catch (Throwable error) {
                        CrashShield.handle(error, this);
                    }
                }
                return;
            case 1:
                queueBuffer(message);
                return;
            case 2:
                deliverReceivers(message);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(message, "msg");
                if (message.what == 3) {
                    Bundle data = message.getData();
                    // A missing bundle or a missing extra both become an empty string, so
                    // SessionUpdate never gets null here.
                    String string = data != null ? data.getString("SessionUpdateExtra") : null;
                    if (string == null) {
                        string = "";
                    }
                    Log.d("SessionLifecycleClient", "Session update received.");
                    // The update is launched on the scope built from the TaskDispatcher given to
                    // the main-looper constructor.
                    SessionUpdates.launch(SessionUpdates.scopeOf((TaskDispatcher) this.target), new SessionUpdate(string, null));
                    return;
                }
                // Any what other than 3 is logged as a warning and then given to the base Handler.
                Log.w("SessionLifecycleClient", "Received unexpected event from the SessionLifecycleService: " + message);
                super.handleMessage(message);
                return;
            case 4:
                ResultConnection resultConnection = (ResultConnection) this.target;
                resultConnection.getClass();
                // The expected result code and an arg2 of 2 are both required. Anything else is
                // ignored and the connection stays bound.
                if (message.what == resultConnection.resultWhat && message.arg2 == 2) {
                    Bundle data = message.getData();
                    // Bundle.getInt returns 0 for a missing key, so a reply without an error code
                    // counts as success and its data is delivered.
                    if (data.getInt("com.zing.zalo.platform.result.ERROR_CODE") != 0) {
                        resultConnection.deliverResult(null);
                    } else {
                        resultConnection.deliverResult(data);
                    }
                    try {
                        resultConnection.context.unbindService(resultConnection);
                        return;
                    } catch (IllegalArgumentException e) {
                        // An unbinding failure is logged rather than thrown.
                        Logger.logError(e.toString());
                        return;
                    }
                } else {
                    return;
                }
            case 5:
                int what = message.what;
                // For what -3, -2 and -1, obj is a DialogInterface.OnClickListener and what is
                // passed as its which argument. The dialog comes from the weak reference and is
                // null once it has been collected.
                if (what == -3 || what == -2 || what == -1) {
                    ((DialogInterface.OnClickListener) message.obj).onClick((DialogInterface) ((WeakReference) this.target).get(), message.what);
                    return;
                } else if (what != 1) {
                    return;
                } else {
                    ((DialogInterface) message.obj).dismiss();
                    return;
                }
            default:
                // This mode numbers messages one higher than queueBuffer: 1 plain input, 2 secure
                // input, 3 flush, 4 codec parameters. Any other value stores an
                // IllegalStateException in pendingError.
                PendingInput inputInfo = null;
                AsyncCodecAdapter codecAdapter = (AsyncCodecAdapter) this.target;
                codecAdapter.getClass();
                switch (message.what) {
                    case 1: {
                        inputInfo = (PendingInput) message.obj;
                        int index = inputInfo.offset;
                        int size = inputInfo.size;
                        long presentationTimeUs = inputInfo.presentationTimeUs;
                        int flags = inputInfo.flags;
                        try {
                            codecAdapter.codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
                        } catch (RuntimeException e) {
                            AtomicReference error = codecAdapter.pendingError;
                            while (!error.compareAndSet(null, e) && error.get() == null) {
                            }
                        }
                        break;
                    }
                    case 2: {
                        inputInfo = (PendingInput) message.obj;
                        int index = inputInfo.offset;
                        MediaCodec.CryptoInfo cryptoInfo = inputInfo.cryptoInfo;
                        long presentationTimeUs = inputInfo.presentationTimeUs;
                        int flags = inputInfo.flags;
                        try {
                            synchronized (AsyncCodecAdapter.lock) {
                                codecAdapter.codec.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
                            }
                        } catch (RuntimeException e) {
                            AtomicReference error = codecAdapter.pendingError;
                            while (!error.compareAndSet(null, e) && error.get() == null) {
                            }
                        }
                        break;
                    }
                    case 3:
                        // The flush goes through the adapter's own handler, whose flushAndWait
                        // opens the adapter's signalLatch.
                        codecAdapter.handler.flushAndWait();
                        break;
                    case 4: {
                        // obj must be a Bundle here. A failure from setParameters is stored in
                        // pendingError the same way a queueing failure is.
                        Bundle bundle = (Bundle) message.obj;
                        try {
                            codecAdapter.codec.setParameters(bundle);
                            break;
                        } catch (RuntimeException e) {
                            AtomicReference error = codecAdapter.pendingError;
                            while (!error.compareAndSet(null, e) && error.get() == null) {
                            }
                            break;
                        }
                    }
                    default: {
                        AtomicReference error = codecAdapter.pendingError;
                        IllegalStateException illegalStateException = new IllegalStateException(String.valueOf(message.what));
                        while (!error.compareAndSet(null, illegalStateException) && error.get() == null) {
                        }
                        break;
                    }
                }
                if (inputInfo != null) {
                    AsyncCodecAdapter.recyclePendingInput(inputInfo);
                    return;
                }
                return;
        }
    }

    /**
     * The mode 3 dispatcher always runs on the main looper and keeps the TaskDispatcher as its
     * target, which is used to build the scope for session updates.
     */
    public MessageDispatcher(TaskDispatcher backgroundDispatcher) {
        super(Looper.getMainLooper());
        this.mode = 3;
        Intrinsics.checkNotNullParameter(backgroundDispatcher, "backgroundDispatcher");
        this.target = backgroundDispatcher;
    }

    /**
     * Mode 0 binds to the calling thread's looper, so that thread must already have one.
     */
    public MessageDispatcher(PlatformConnection connection) {
        super();
        this.mode = 0;
        this.target = connection;
    }

    /**
     * Opens the adapter's latch for a thread waiting on everything queued earlier; it never waits
     * on this looper itself, so a flush cannot deadlock.
     */
    public final void flushAndWait() {
        ((AsyncCodecAdapter) this.target).signalLatch.open();
    }
}
