/*
 * Runs TaskRunnable under Robolectric against one target per kind number and checks the side
 * effect each kind leaves on that target. Most tests go through run with the two-argument
 * constructor. A few use other constructors, where the argument list alone selects the action. The
 * logger field is wired into Sentry options and records each message into log, so tests can assert
 * on what was logged and in what order. Android log output is read back through ShadowLog.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import analytics.AnalyticsListener;
import android.app.Activity;
import android.content.*;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.View;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.LifecycleEvent;
import audio.AudioInput;
import bandwidth.BandwidthReporter;
import binding.ValueForwarder;
import callbacks.AudioSourceCallback;
import cleanup.ResourceHandle;
import common.PeriodTracker;
import events.EventQueue;
import exec.SerialExecutor;
import inject.ValueProvider;
import io.sentry.*;
import io.sentry.android.core.*;
import io.sentry.android.replay.WindowManagerSpy;
import io.sentry.android.replay.WindowRecorder;
import io.sentry.android.replay.ReplayIntegration;
import io.sentry.android.replay.RootViewsSpy;
import io.sentry.android.replay.ScreenshotRecorder;
import io.sentry.cache.PersistingScopeObserver;
import io.sentry.internal.debugmeta.DispatchingHandler;
import java.io.*;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.util.*;
import media.SourcePeriodId;
import monitor.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import pending.PendingCallback;
import player.PlayerSession;
import prefs.PreferenceQueue;
import session.SessionTask;
import shared.EventCollector;
import sync.SyncJob;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    final List<String> log = new ArrayList<>();
    /**
     * Every overload keeps only the message text and drops level, arguments and throwables, so
     * assertions compare plain strings in order.
     */
    final ILogger logger = new ILogger() {
        public void log(SentryLevel l, String m, Object... a) { log.add(m); }
        public void log(SentryLevel l, String m, Throwable t) { log.add(m); }
        public void log(SentryLevel l, Throwable t, String m, Object... a) { log.add(m); }
    };

    /**
     * Builds a TaskRunnable from the kind number and target and runs it at once on the calling
     * thread.
     */
    static void run(int kind, Object target) {
        new TaskRunnable(kind, target).run();
    }

    /**
     * Returns the earliest message under tag; callers rely on the relevant entry being the first
     * one logged for that tag.
     */
    static String logged(String tag) {
        return ShadowLog.getLogsForTag(tag).get(0).msg;
    }

    /**
     * Options use the recording logger and the app cache directory, which the replay and
     * scope-observer tests read and write.
     */
    SentryOptions opts() {
        SentryOptions o = new SentryOptions();
        o.setLogger(logger);
        o.setCacheDirPath(ctx.getCacheDir().getPath());
        return o;
    }

    /**
     * Counts release callbacks; the bandwidth callback is left empty because only release is
     * asserted.
     */
    static class Listener implements AnalyticsListener {
        int released;
        public void onPlayerReleased() { released++; }
        public void onBandwidthEstimate() {}
    }

    @Test
    public void queueIsSaved() {
        SharedPreferences p = ctx.getSharedPreferences("q", 0);
        PreferenceQueue q = new PreferenceQueue(p, "k", ",");
        q.entries.add("a");
        q.entries.add("b");
        // Kind 0 writes each entry followed by the separator, so a and b are stored as a,b, with a
        // trailing comma.
        run(0, q);
        assertEquals("a,b,", p.getString("k", null));
    }

    @Test
    public void bindTimeout() {
        ServiceBindRequest r = new ServiceBindRequest(new Intent("act"));
        // Kind 1 completes the request's future and logs a timeout message that names the intent
        // action.
        run(1, r);
        assertTrue(r.completion.isDone());
        assertEquals("Service took too long to process intent: act finishing.", logged("FirebaseMessaging"));
    }

    @Test
    public void audioStop() {
        AudioInput a = new AudioInput(null);
        a.state = 2;
        a.sending = true;
        // Kind 2 moves state 2 to 1 and clears sending; with state 3 the run instead logs a
        // message starting AudioSource is released.
        run(2, a);
        assertEquals(1, a.state);
        assertFalse(a.sending);
        a.state = 3;
        run(2, a);
        assertTrue(logged("AudioSource").startsWith("AudioSource is released"));
    }

    @Test
    public void audioSendRequest() {
        AudioInput a = new AudioInput(null);
        // Kind 4 records the send request in both runs, but sending starts only once state is 2.
        run(4, new AudioSourceCallback(a));
        assertTrue(a.sendRequested);
        assertFalse(a.sending);
        a.state = 2;
        run(4, new AudioSourceCallback(a));
        assertTrue(a.sending);
    }

    @Test
    public void bandwidthEvent() {
        EventCollector c = new EventCollector();
        SourcePeriodId p = new SourcePeriodId("b", -1);
        // The four-argument constructor reports bandwidth; with no tracked periods, the event
        // stored under 1006 has no period id.
        new TaskRunnable(new BandwidthReporter(c), 0, 1, 2).run();
        assertNull(c.eventTimes.get(1006).periodId);
        ((PeriodTracker) c.periodTracker).periods.addAll(List.of(new SourcePeriodId("a", -1), p));
        new TaskRunnable(new BandwidthReporter(c), 0, 1, 2).run();
        assertSame(p, c.eventTimes.get(1006).periodId);
    }

    @Test
    public void releaseEvent() {
        // Kinds 26 and 27 behave alike here: each records a 1028 event carrying the playing
        // period, notifies the listener once and then empties the listener list.
        for (int kind : new int[] {26, 27}) {
            EventCollector c = new EventCollector();
            Listener l = new Listener();
            c.listeners.listeners.add(l);
            SourcePeriodId p = new SourcePeriodId("a", -1);
            ((PeriodTracker) c.periodTracker).playingPeriod = p;
            run(kind, c);
            assertSame(p, c.eventTimes.get(1028).periodId);
            assertEquals(1, l.released);
            assertTrue(c.listeners.listeners.isEmpty());
        }
    }

    @Test
    public void pauseThenStop() {
        ProcessLifecycleOwner o = new ProcessLifecycleOwner();
        // Both flags start false, so kind 9 must dispatch pause and then stop, in that order, and
        // mark stop as sent.
        o.pauseSent = o.stopSent = false;
        run(9, o);
        assertEquals(List.of(LifecycleEvent.ON_PAUSE, LifecycleEvent.ON_STOP), o.registry.events);
        assertTrue(o.stopSent);
    }

    @Test
    public void fullyDrawnRunsOnce() {
        androidx.activity.ReportFullyDrawnExecutor m = new androidx.activity.ReportFullyDrawnExecutor();
        int[] n = {0};
        m.pendingRunnable = () -> n[0]++;
        // The second run finds pendingRunnable already cleared, so the count stays at one.
        run(7, m);
        run(7, m);
        assertEquals(1, n[0]);
        assertNull(m.pendingRunnable);
    }

    @Test
    public void watchdogTick() {
        AnrWatchDog w = new AnrWatchDog(null);
        w.reported.set(true);
        // This constructor clears the reported flag and stamps the current uptime; Robolectric's
        // clock does not advance between the run and the check, so equality holds.
        new TaskRunnable(w, null).run();
        assertFalse(w.reported.get());
        assertEquals(SystemClock.uptimeMillis(), w.lastKnownActiveUptimeMillis);
    }

    @Test
    public void networkCallbackRemoved() {
        ConnectivityManager cm = ctx.getSystemService(ConnectivityManager.class);
        NetworkBreadcrumbsIntegration n = new NetworkBreadcrumbsIntegration(ctx, logger);
        n.networkCallback = new ConnectivityManager.NetworkCallback();
        cm.registerDefaultNetworkCallback(n.networkCallback);
        // Kind 20 unregisters the callback from the connectivity manager, nulls the field and logs
        // exactly one line.
        run(20, n);
        assertNull(n.networkCallback);
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
        assertEquals(List.of("NetworkBreadcrumbsIntegration removed."), log);
    }

    @Test
    public void previousReplay() throws Exception {
        SentryOptions o = opts();
        PersistingScopeObserver g = new PersistingScopeObserver(o, null);
        o.scopeObservers.add(g);
        // A 32-character hex id; the replay directory is named replay_ followed by this id.
        String id = "0123456789abcdef0123456789abcdef";
        g.store(id, "replay.json");
        g.store(List.of(new Breadcrumb("b")), "breadcrumbs.json");
        File d = new File(o.getCacheDirPath(), "replay_" + id);
        d.mkdirs();
        // Two frame files; the captured event is expected to list two frames.
        new File(d, "1000.jpg").createNewFile();
        new File(d, "1500.jpg").createNewFile();
        // Segment settings as key=value lines; segment.id is left open so that each write can
        // append a different id.
        String seg = "config.height=8\nconfig.width=4\nconfig.frame-rate=2\nconfig.bit-rate=9\n"
                + "segment.timestamp=1970-01-01T00:00:01.000Z\nreplay.type=SESSION\nreplay.recording={}[{\"timestamp\":1}]\nsegment.id=";
        // Segment id 3 produces one captured event with size 4x8 (width by height), id 3 and two
        // frames.
        Files.writeString(new File(d, ".ongoing_segment").toPath(), seg + 3);
        List<Object> got = new ArrayList<>();
        // The callback stores each captured event together with the payload of its replay
        // recording.
        ReplayIntegration ri = new ReplayIntegration(o, (e, h) -> got.add(List.of(e, h.replayRecording.payload)));
        run(21, ri);
        Map<?, ?> e = (Map<?, ?>) ((List<?>) got.get(0)).get(0);
        assertEquals("4x8 3 2", e.get("size") + " " + e.get("segment_id") + " " + ((List<?>) e.get("frames")).size());
        List<?> p = (List<?>) ((List<?>) got.get(0)).get(1);
        assertEquals(1L, ((io.sentry.rrweb.RRWebEvent) p.get(0)).timestamp);
        // The stored breadcrumb appears in the payload after the recording event, as a map holding
        // its message.
        assertEquals(Map.of("message", "b"), p.get(1));
        assertEquals(new Date(2000), e.get("timestamp"));
        // With segment id -1, nothing more is captured and the whole replay directory is deleted.
        Files.writeString(new File(d, ".ongoing_segment").toPath(), seg + -1);
        run(21, ri);
        assertEquals(1, got.size());
        assertFalse(d.exists());
    }

    @Test
    public void rootViewsHooked() throws Exception {
        RootViewsSpy w = new RootViewsSpy();
        // Kind 22 hooks the root view list read through WindowManagerSpy, so later adds and
        // removes on that list show up in rootViews.
        run(22, w);
        List<View> l = (List<View>) WindowManagerSpy.c.getValue().get(WindowManagerSpy.b.getValue());
        View v = new View(ctx);
        l.add(v);
        assertEquals(List.of(v), w.rootViews);
        l.remove(l.size() - 1);
        assertTrue(w.rootViews.isEmpty());
    }

    @Test
    public void screenshotChecks() {
        Bitmap b = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        ScreenshotRecorder r = new ScreenshotRecorder(opts(), b);
        List<Bitmap> shots = new ArrayList<>();
        r.callback = shots::add;
        WindowRecorder d = new WindowRecorder();
        d.recorder = r;
        r.isCapturing.set(false);
        // While not capturing, the run only logs a paused message and takes no screenshot.
        run(23, d);
        r.isCapturing.set(true);
        r.lastCaptureSuccessful.set(true);
        // Capturing with a successful last capture passes the stored bitmap to the callback.
        run(23, d);
        assertEquals(List.of(b), shots);
        r.lastCaptureSuccessful.set(false);
        // A failed last capture with no root view adds more log lines, the third of which reports
        // an invalid root view.
        run(23, d);
        assertTrue(log.get(0).contains("paused") && log.get(2).startsWith("Root view is invalid"));
        r.rootView = new WeakReference<>(Robolectric.buildActivity(Activity.class).setup().get().getWindow().getDecorView());
        // With a real decor view, the run logs nothing new and leaves work queued on the main
        // looper.
        run(23, d);
        assertEquals(3, log.size());
        assertFalse(shadowMainLooper().isIdle());
    }

    @Test
    public void breadcrumbsCleared() {
        int[] n = {0};
        io.sentry.cache.tape.ObjectQueue q = new io.sentry.cache.tape.ObjectQueue() {
            public void add(Object v) {}
            // The first clear succeeds and every later one throws, so only the second kind-24 run
            // logs the failure.
            public void clear() throws IOException {
                if (n[0]++ > 0) throw new IOException();
            }
        };
        PersistingScopeObserver g = new PersistingScopeObserver(opts(), () -> q);
        run(24, g);
        assertTrue(log.isEmpty());
        run(24, g);
        assertEquals(List.of("Failed to clear breadcrumbs from file queue"), log);
    }

    @Test
    public void valueForwarded() {
        List<Object> l = new ArrayList<>();
        run(15, new ValueForwarder(() -> "v", l::add));
        assertEquals(List.of("v"), l);
    }

    @Test
    public void acquireGuard() {
        SessionTask.Holder h = new SessionTask.Holder();
        h.provider = (ValueProvider) () -> null;
        run(5, new SessionTask(h));
        h.provider = (ValueProvider) () -> "s";
        // Kind 5 with a provider returning null completes quietly; a String value makes the
        // three-argument form throw ClassCastException.
        assertThrows(ClassCastException.class, () -> new TaskRunnable(new SessionTask(h), null, null).run());
    }

    @Test
    public void monitorThreshold() {
        PlaybackMonitor.Owner o = new PlaybackMonitor.Owner();
        PlaybackHost h = new PlaybackHost();
        o.parent = h;
        PlaybackMonitor m = new PlaybackMonitor(o);
        m.elapsedMs = 300000;
        // 300000 ms of elapsed time makes kind 99 flag the host for refresh and reset the counter
        // to 0.
        run(99, m);
        assertTrue(h.needsRefresh);
        assertEquals(0, m.elapsedMs);
    }

    @Test
    public void typeCheckOnly() {
        // The boolean constructor runs this handler without error, while kind 3 casts its target
        // and rejects a String.
        new TaskRunnable(new DispatchingHandler('a', 0), true).run();
        assertThrows(ClassCastException.class, () -> run(3, "x"));
    }

    @Test
    public void singleCalls() {
        List<Integer> c = new ArrayList<>();
        // Each of these kinds makes one call on its target, and the list order shows every call
        // happened once and synchronously.
        run(6, (androidx.fragment.app.MenuHostCallback) () -> c.add(6));
        run(8, (androidx.activity.o_2) () -> c.add(8));
        run(10, (PendingCallback) () -> c.add(10));
        // SerialExecutor over Runnable::run executes the job on the calling thread, so the add
        // happens before the assertion.
        run(11, new SyncJob(new SerialExecutor(Runnable::run), () -> c.add(11)));
        run(12, (anim.FrameTicker) () -> c.add(12));
        run(13, (PlayerSession) () -> c.add(13));
        // Kind 16 passes false to the callback, since true would have added 0.
        run(16, (io.flutter.plugin.platform.o_2) f -> c.add(f ? 0 : 16));
        run(18, new d_2(new d_2.Link(() -> c.add(18))));
        // Kind 19 passes true as the second argument, since false would have added 0.
        run(19, (p_2) (v, f) -> c.add(f ? 19 : 0));
        run(25, (EventQueue) () -> c.add(25));
        run(28, (ResourceHandle) () -> c.add(28));
        assertEquals(List.of(6, 8, 10, 11, 12, 13, 16, 18, 19, 25, 28), c);
    }
}
