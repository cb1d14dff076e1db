/*
 * Checks MessageDispatcher against each kind of target it can wrap: service connections that
 * deliver replies and then unbind, an asynchronous codec adapter, a broadcast registry, a
 * background task dispatcher and a weakly held dialog. Most constructors also take a looper and a
 * mode int. Tests call handleMessage directly, so each message is handled on the test thread, and
 * results collect in got.
 */
package app.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import app.core.*;
import broadcast.BroadcastRegistry;
import broadcast.ReceiverRecord;
import connect.ResultConnection;
import dispatch.TaskDispatcher;
import java.lang.ref.WeakReference;
import java.util.*;
import media.codec.AsyncCodecAdapter;
import media.codec.PendingInput;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import records.PendingBroadcast;
import safety.CrashShield;
import session.SessionUpdate;

@RunWith(RobolectricTestRunner.class)
public class MessageDispatcherTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> got = new ArrayList<>();

    /**
     * Builds a message with arg1 set to 0, the given arg2 and one string extra in its data bundle.
     */
    private static Message msg(int what, int arg2, String key, String value) {
        Message message = Message.obtain(null, what, 0, arg2);
        message.getData().putString(key, value);
        return message;
    }

    @Test
    public void serviceRepliesAreDeliveredThenUnbound() {
        PlatformConnection fb = new PlatformConnection(app, 7, got::add);
        MessageDispatcher dispatcher = new MessageDispatcher(fb);
        // A what that does not match the connection's reply code 7 is ignored and adds nothing to
        // got.
        dispatcher.handleMessage(msg(8, 0, "id", "x"));
        dispatcher.handleMessage(msg(7, 0, "id", "a"));
        // A reply carrying an error type is delivered as null instead of as its bundle.
        dispatcher.handleMessage(msg(7, 0, "com.facebook.platform.status.ERROR_TYPE", ""));
        ResultConnection zalo = new ResultConnection(app, 5, got::add);
        dispatcher = new MessageDispatcher(zalo, Looper.getMainLooper(), 4);
        // For the result connection, arg2 1 is ignored; only arg2 2 delivers a bundle, and a
        // negative error code delivers null.
        dispatcher.handleMessage(msg(5, 1, "id", "x"));
        dispatcher.handleMessage(msg(5, 2, "id", "c"));
        // From here on, unbindService throws, and the dispatcher must log that exception under the
        // ZDK tag rather than pass it on.
        shadowOf(app).setUnbindServiceShouldThrowIllegalArgument(true);
        Message error = msg(5, 2, "id", "x");
        error.getData().putInt("com.zing.zalo.platform.result.ERROR_CODE", -3);
        dispatcher.handleMessage(error);
        assertEquals("ac", ((Bundle) got.get(0)).getString("id") + ((Bundle) got.get(2)).getString("id"));
        // Expected order: bundle "a", null for the error type, bundle "c", null for the error
        // code.
        assertEquals(Arrays.asList(got.get(0), null, got.get(2), null), got);
        assertTrue(shadowOf(app).getUnboundServiceConnections().containsAll(Arrays.asList(fb, zalo)));
        assertTrue(ShadowLog.getLogsForTag("ZDK").get(0).msg.contains("IllegalArgumentException"));
    }

    @Test
    public void platformReplyThatThrowsDisablesTheDispatcher() {
        MessageDispatcher dispatcher = new MessageDispatcher(new PlatformConnection(app, 7, b -> {
            got.add(b);
            throw new IllegalStateException();
        }));
        // The first reply is delivered but the listener throws; the shield records the crash, and
        // the second reply is then dropped.
        dispatcher.handleMessage(msg(7, 0, "id", "a"));
        dispatcher.handleMessage(msg(7, 0, "id", "b"));
        assertEquals(1, got.size());
        assertTrue(CrashShield.isCrashing(dispatcher));
    }

    @Test
    public void codecInputIsQueuedUnderBothNumberingsAndTheFirstErrorKept() throws Exception {
        MediaCodec codec = MediaCodec.createDecoderByType("audio/raw");
        codec.configure(MediaFormat.createAudioFormat("audio/raw", 44100, 1), null, null, 0);
        codec.start();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        codec.dequeueOutputBuffer(info, 0);
        AsyncCodecAdapter adapter = new AsyncCodecAdapter(codec, null);
        MessageDispatcher dispatcher = null;
        // Mode 1 queues input with what 0 and mode 6 with what 1, and both paths must reach the
        // codec.
        for (int mode : new int[] {1, 6}) {
            dispatcher = new MessageDispatcher(adapter, Looper.getMainLooper(), mode);
            PendingInput input = AsyncCodecAdapter.obtainPendingInput();
            input.offset = codec.dequeueInputBuffer(0);
            input.size = mode;
            input.presentationTimeUs = 70 + mode;
            dispatcher.handleMessage(dispatcher.obtainMessage(mode == 1 ? 0 : 1, input));
            codec.dequeueOutputBuffer(info, 0);
            // The input's time and size pass through, so mode 1 gives 71 + 1 = 72 and mode 6 gives
            // 76 + 6 = 82.
            assertEquals(70 + 2 * mode, info.presentationTimeUs + info.size);
            // After queuing, each input object is returned to the shared pool for reuse.
            assertTrue(AsyncCodecAdapter.pendingInputs.contains(input));
        }
        adapter.handler = dispatcher;
        // What 3 opens the signal latch and records no error.
        dispatcher.handleMessage(dispatcher.obtainMessage(3));
        assertTrue(adapter.signalLatch.open);
        assertNull(adapter.pendingError.get());
        dispatcher.handleMessage(dispatcher.obtainMessage(8));
        dispatcher.handleMessage(dispatcher.obtainMessage(1, new PendingInput()));
        // What 8 stores an error with message "8", and the later failure from an empty input does
        // not replace it.
        assertEquals("8", ((Exception) adapter.pendingError.get()).getMessage());
    }

    @Test
    public void queuedBroadcastsReachEnabledReceiversUntilNoneAreLeft() {
        BroadcastRegistry registry = new BroadcastRegistry(app);
        ArrayList<ReceiverRecord> records = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent.getAction());
                synchronized (registry.lock) {
                    // The receiver queues a second broadcast while the first is still being
                    // delivered, under the registry lock that guards pending.
                    if (got.size() == 1) registry.pending.add(new PendingBroadcast(new Intent("second"), records));
                }
            }
        };
        records.add(new ReceiverRecord(null, receiver));
        records.add(new ReceiverRecord(null, receiver));
        records.get(1).disabled = true;
        registry.pending.add(new PendingBroadcast(new Intent("first"), records));
        MessageDispatcher dispatcher = new MessageDispatcher(registry, Looper.getMainLooper(), 2);
        // One message drains the queue, including the entry added during delivery; the disabled
        // second record receives nothing.
        dispatcher.handleMessage(dispatcher.obtainMessage(1));
        assertEquals(Arrays.asList("first", "second"), got);
        assertTrue(registry.pending.isEmpty());
    }

    @Test
    public void profileChangeReachesRegisteredReceivers() {
        ProfileStore store = ProfileStore.companion.getProfileStore();
        store.broadcasts.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent.getAction());
            }
        }, new IntentFilter("com.facebook.sdk.ACTION_CURRENT_PROFILE_CHANGED"));
        UserProfile profile = new UserProfile("7", null, null, null, null, null, null);
        store.setCurrent(profile, false);
        // Setting the same profile a second time must not broadcast again.
        store.setCurrent(profile, false);
        // Runs any broadcasts posted to the main looper before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("com.facebook.sdk.ACTION_CURRENT_PROFILE_CHANGED"), got);
    }

    @Test
    public void sessionUpdateIsLaunchedOnTheBackgroundDispatcher() {
        List<Runnable> launched = new ArrayList<>();
        // subscribers is static, so it is cleared before the assertion to keep it from leaking
        // into other tests even if the assertion fails.
        SessionUpdate.subscribers.add(got::add);
        MessageDispatcher dispatcher = new MessageDispatcher((TaskDispatcher) launched::add);
        dispatcher.handleMessage(msg(3, 0, "SessionUpdateExtra", "s1"));
        // Without the extra, the update is delivered as an empty string, and what 4 adds nothing
        // to got.
        dispatcher.handleMessage(dispatcher.obtainMessage(3));
        dispatcher.handleMessage(dispatcher.obtainMessage(4));
        // Nothing reaches subscribers until the queued runnables run, so the work goes only
        // through the task dispatcher.
        launched.forEach(Runnable::run);
        SessionUpdate.subscribers.clear();
        assertEquals(Arrays.asList("s1", ""), got);
    }

    @Test
    public void dialogButtonsClickAndDismiss() {
        DialogInterface dialog = new DialogInterface() {
            public void cancel() {
            }

            public void dismiss() {
                got.add("dismissed");
            }
        };
        DialogInterface.OnClickListener listener = (d, which) -> got.add(d == dialog ? which : null);
        MessageDispatcher dispatcher = new MessageDispatcher(new WeakReference<>(dialog), Looper.getMainLooper(), 5);
        // What -2 and -1 pass the button code and the dialog to the listener, while what 7 is
        // ignored.
        for (int what : new int[] {-2, -1, 7}) dispatcher.handleMessage(dispatcher.obtainMessage(what, listener));
        // What 1 dismisses the dialog held in the weak reference.
        dispatcher.handleMessage(dispatcher.obtainMessage(1, dialog));
        assertEquals(Arrays.asList(-2, -1, "dismissed"), got);
    }
}
