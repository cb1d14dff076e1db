/*
 * Drives DispatchRunnable, which takes a target, an argument and an integer kind and, when run,
 * performs the action that kind selects on the target. Each test builds a real target for its
 * kinds, calls go(), and observes the effect through the shared list got, through log lines
 * captured by ShadowLog, or through files written under a temporary cache directory. spy() turns
 * any interface into a proxy that records into got what it is called with, so call order and
 * arguments can be compared as one list.
 */
package app.tasks;

import static org.junit.Assert.*;

import android.graphics.*;
import android.media.MediaFormat;
import android.util.Size;
import android.view.*;
import camerasurface.SurfaceRequest;
import capture.*;
import completer.Completer;
import executors.SequentialExecutor;
import io.sentry.*;
import io.sentry.android.core.*;
import io.sentry.protocol.*;
import java.io.*;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.*;
import java.util.function.Supplier;
import java.util.zip.GZIPInputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import player.*;
import shared.CompositeHandle;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    /**
     * got collects, in order, whatever the spies, sinks and callbacks receive; JUnit creates a new
     * test instance per test, so it starts empty each time.
     */
    List<Object> got = new ArrayList<>();

    /**
     * Runs a one-shot DispatchRunnable synchronously on the test thread, so any exception surfaces
     * directly in the test.
     */
    void go(Object t, Object a, int kind) {
        new DispatchRunnable(t, a, kind).run();
    }

    <T> T spy(Class<T> c) {
        // The handler records the first argument, or the method name for a call with no arguments,
        // so a no-argument callback shows up as its name.
        return c.cast(Proxy.newProxyInstance(c.getClassLoader(), new Class[] {c}, (p, m, a) -> got.add(a == null ? m.getName() : a[0])));
    }

    /**
     * Sentry code logs through the AndroidLogger, so its messages land in ShadowLog where logged()
     * can search them.
     */
    SentryOptions opts() {
        var o = new SentryOptions();
        o.setLogger(new AndroidLogger());
        return o;
    }

    /**
     * Used for paths whose only visible effect is a log message.
     */
    boolean logged(String s) {
        return ShadowLog.getLogs().stream().anyMatch(i -> i.msg.contains(s));
    }

    @Test
    public void kinds0To2DeliverToCallback() {
        var e = new ErrorReporter();
        e.callback = spy(EncoderCallback.class);
        e.callbackExecutor = Runnable::run;
        // In state 2 with a direct executor, kind 0 delivers the format to the callback.
        e.state = 2;
        var c = new CodecCallback(e);
        var f = new MediaFormat();
        go(c, f, 0);
        // In state 9 the format is dropped; the final size of 2 shows only the first kind 0 call
        // and the kind 2 call reached the callback.
        e.state = 9;
        go(c, f, 0);
        e.state = 2;
        // A rejecting executor is absorbed rather than thrown out of run.
        e.callbackExecutor = r -> { throw new java.util.concurrent.RejectedExecutionException(); };
        go(c, f, 0);
        e.state = 10;
        // State 10 is rejected with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> go(c, f, 0));
        c.stopped = true;
        // The state is still 10, so once stopped is set kind 0 returns before that check can
        // throw.
        go(c, f, 0);
        var d = new EncodedData(null, null);
        // Kind 2 passes the encoded data straight to the callback.
        go(e.callback, d, 2);
        assertEquals(2, got.size());
        // The format arrives wrapped in a Supplier that yields the same MediaFormat instance.
        assertSame(f, ((Supplier<?>) got.get(0)).get());
        assertSame(d, got.get(1));
    }

    @Test
    public void kind3HandsSurfaceByState() throws Exception {
        var e = new ErrorReporter();
        var in = new encoder.SurfaceInput();
        var sf = in.surface = new Surface(new SurfaceTexture(1));
        e.input = in;
        var s = new SessionCallback((x, v, a) -> e, new SequentialExecutor(Runnable::run), null);
        s.state = 2;
        var r = new SurfaceRequest(new Size(1, 1));
        // Running ConfigureTask through Logger.getFuture configures the session in state 2: the
        // future yields the encoder, and the request's surface completer receives the encoder
        // input's surface.
        var f = executors.Logger.getFuture(new video.ConfigureTask(s, r, null, null, null));
        assertSame(e, f.get());
        assertSame(sf, r.surfaceCompleter.get());
        s.state = 4;
        // In state 4 kind 3 hands the surface to readyOutput through readyExecutor, so got
        // receives sf.
        s.readyOutput = (model.ActiveOutput) got::add;
        s.readyExecutor = new SequentialExecutor(Runnable::run);
        go(new CompositeHandle(s, null, r), sf, 3);
        assertEquals(List.of(sf), got);
        s.state = 2;
        var c = new Completer();
        // Back in state 2 with a completer, kind 3 moves the session to state 5.
        go(new CompositeHandle(s, c, r), sf, 3);
        assertEquals(5, s.state);
        // In state 5 kind 3 completes a fresh completer with null.
        go(new CompositeHandle(s, c = new Completer(), r), sf, 3);
        assertNull(c.get());
    }

    @Test
    public void kind4FinishesJob() {
        var Mechanism = new com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService();
        // Kind 4 marks the job on the scheduler service as finished, which the shadow exposes.
        go(Mechanism, null, 4);
        assertTrue(Shadows.shadowOf(Mechanism).getIsJobFinished());
    }

    @Test
    public void kind5PassesRequestToPreview() throws Exception {
        var v = new androidx.camera.view.PreviewView(RuntimeEnvironment.getApplication());
        var r = new SurfaceRequest(new Size(1, 1));
        // Kind 5 gives the request to the PreviewHost's view, which creates a SurfaceView and adds
        // it as its first child.
        go(new preview.PreviewHost(v), r, 5);
        var p = v.surfaceProvider.preview;
        // Firing surfaceChanged on that view's holder completes the request with the holder's
        // surface.
        p.surfaceCallback.surfaceChanged(p.surfaceView.getHolder(), 0, 1, 1);
        assertSame(p.surfaceView.getHolder().getSurface(), r.surfaceCompleter.get());
        assertSame(p.surfaceView, v.getChildAt(0));
    }

    @Test
    public void kind6ClearsOwnRequestOnly() {
        var c = new CameraSurfaceState();
        var r = new SurfaceRequest(new Size(1, 1));
        c.surfaceRequest = r;
        c.surfaceTarget = r;
        c.completionHandle = () -> got.add(1);
        // An equal-sized but different request leaves the state alone; kind 6 only clears when
        // given the stored request itself.
        go(c, new SurfaceRequest(r.resolution), 6);
        assertSame(r, c.surfaceRequest);
        // With the stored request, kind 6 runs the completion handle once and clears the request,
        // target and handle.
        go(c, r, 6);
        assertNull(c.surfaceRequest);
        assertNull(c.surfaceTarget);
        assertNull(c.completionHandle);
        assertEquals(List.of(1), got);
    }

    @Test
    public void kinds7And8And13PassValues() {
        // Kinds 7 and 8 read a value from the source and pass it to the sink.
        go((state.StateSource) () -> 1, (observers.StateSink) got::add, 7);
        go((playerutil.ValueSource) () -> 2, (listeners.ValueSink) got::add, 8);
        var l = new ArrayList<>(List.of(3));
        // Kind 13 hands the list itself, not its elements, to the dispatcher's consumer, so got
        // holds l.
        go(new batch.ListDispatcher(got::add), l, 13);
        assertEquals(List.of(1, 2, l), got);
    }

    @Test
    public void kind9ReleasesAfterRun() {
        locking.Releaser r = () -> got.add(9);
        // Kind 9 runs the Runnable and then the Releaser.
        go(r, (Runnable) () -> got.add(1), 9);
        assertThrows(IllegalStateException.class, () -> go(r, (Runnable) () -> { throw new IllegalStateException(); }, 9));
        // The second 9 shows the release also ran when the Runnable threw, while the exception
        // still propagated out of go.
        assertEquals(List.of(1, 9, 9), got);
    }

    @Test
    public void kinds10To12TellVideoEvents() {
        var p = new PlayerImpl(null);
        var l = new app.media3.MultiAdapter(0, null);
        l.player = p;
        var v = spy(videoevents.VideoListener.class);
        p.listeners.listeners.add(v);
        p.eventCollector.listeners.listeners.add(v);
        var d = new videoevents.VideoEventDispatcher(l);
        var z = new videoevents.VideoDetails(4, 3);
        // Kind 10 queues the video-size event on the player's listener set; nothing is received
        // until flushEvents.
        go(d, z, 10);
        assertTrue(got.isEmpty());
        p.listeners.flushEvents();
        var f = new formats.TrackFormat();
        // With a null kind, the track format becomes currentFormat and the listener's no-argument
        // onVideoInputFormatChanged call is recorded by name.
        new DispatchRunnable(d, f, null).run();
        assertSame(f, p.currentFormat);
        var id = new media.SourcePeriodId(1, -1);
        ((common.PeriodTracker) p.eventCollector.periodTracker).readingPeriod = id;
        // Kind 11 clears currentFormat and reports onVideoDisabled; the event time stored under
        // key 1020 carries the reading period set just before.
        go(d, new decodestats.DecoderCounters(), 11);
        assertNull(p.currentFormat);
        assertSame(id, p.eventCollector.eventTimes.get(1020).periodId);
        assertEquals(List.of(z, "onVideoInputFormatChanged", "onVideoDisabled"), got);
    }

    @Test
    public void kinds14And15HandOnEnvelopeAndTimeout() {
        var e = new SentryEnvelope(null, List.of());
        // Kind 14 hands the envelope to the forwarder's spy.
        go(new EnvelopeForwarder(spy(io.sentry.U_2.class)), e, 14);
        // Kind 15 calls the executor service with 2000L, the value got records.
        go(new Hub(new SentryOptions()), (ISentryExecutorService) got::add, 15);
        assertEquals(List.of(e, 2000L), got);
    }

    @Test
    public void kind16SendsGzipToSpotlight() throws Exception {
        // A local HTTP server on an ephemeral port receives the request, gunzips the body and
        // records it.
        var v = com.sun.net.httpserver.HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        v.createContext("/", x -> {
            got.add(new String(new GZIPInputStream(x.getRequestBody()).readAllBytes()));
            x.sendResponseHeaders(200, -1);
            x.close();
        });
        v.start();
        var o = opts();
        o.spotlightConnectionUrl = "http://localhost:" + v.getAddress().getPort();
        // Kind 16 writes the envelope as a header line, an item header with type and length, and
        // the item itself, gzips it and posts it; the server's 200 is then logged.
        go(new SpotlightIntegration(o), new SentryEnvelope(new SentryEnvelopeHeader(null, null, null), List.of(Map.entry("event", new User()))), 16);
        v.stop(0);
        assertEquals(List.of("{}\n{\"type\":\"event\",\"length\":2}\n{}\n"), got);
        assertTrue(logged("Envelope sent to spotlight: 200"));
        // With a file URL the connection cannot be set up; kind 16 logs that failure rather than
        // throwing, even with a null envelope.
        o.spotlightConnectionUrl = "file:/x";
        go(new SpotlightIntegration(o), null, 16);
        assertTrue(logged("creating the connection"));
    }

    @Test
    public void kinds17And18StartUnlessClosed() throws Exception {
        var a = new AnrIntegration();
        var o = new SentryAndroidOptions();
        o.setLogger(new AndroidLogger());
        var d = Files.createTempDirectory("scope").toFile();
        o.setCacheDirPath(d.getPath());
        // Kind 17 starts the ANR watchdog; moving the clock on six seconds without idling the main
        // looper makes it report, polled on the log for up to five seconds.
        go(a, o, 17);
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(6));
        for (int i = 0; i < 500 && !logged("Not Responding"); i++) Thread.sleep(10);
        assertTrue(a.watchdog.reported.get());
        // Once the main looper is idled, reported reads false again.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(a.watchdog.reported.get());
        a.watchdog.interrupt();
        var c = RuntimeEnvironment.getApplication();
        var s = new SystemEventsBreadcrumbsIntegration(c);
        s.isClosed = true;
        // While the integration is closed, kind 18 does nothing and options stay null.
        go(s, o, 18);
        assertNull(s.options);
        s.isClosed = false;
        go(s, o, 18);
        // Once open, kind 18 listens for system broadcasts, and a SCREEN_OFF broadcast becomes a
        // breadcrumb written to breadcrumbs.json.
        c.sendBroadcast(new android.content.Intent("android.intent.action.SCREEN_OFF"));
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("[{\"message\":\"android.intent.action.SCREEN_OFF\"}]", read(d, "breadcrumbs.json"));
    }

    @Test
    public void kind19GetsChoreographer() throws Exception {
        var c = new io.sentry.android.core.internal.util.SentryFrameMetricsCollector();
        // On the main thread kind 19 stores the main Choreographer.
        go(c, new AndroidLogger(), 19);
        assertSame(Choreographer.getInstance(), c.choreographer);
        // From a new thread without a looper, kind 19 logs a Slow and frozen message instead of
        // throwing.
        var t = new Thread(() -> go(c, new AndroidLogger(), 19));
        t.start();
        t.join();
        assertTrue(logged("Slow and frozen"));
    }

    @Test
    public void kind20MasksScreenshot() {
        var b = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        var r = new io.sentry.android.replay.ScreenshotRecorder(null, b);
        r.callback = got::add;
        r.contentChanged.set(true);
        // Kind 20 paints the node's 2 by 2 rect black on the recorder's bitmap, passes the bitmap
        // to the callback, marks the capture successful and clears contentChanged.
        go(r, new io.sentry.android.replay.viewhierarchy.ViewHierarchyNode(new Rect(0, 0, 2, 2), true), 20);
        assertEquals(List.of(b), got);
        assertEquals(Color.BLACK, b.getPixel(1, 1));
        assertTrue(r.lastCaptureSuccessful.get());
        assertFalse(r.contentChanged.get());
        // A null target fails with NullPointerException rather than being skipped.
        assertThrows(NullPointerException.class, () -> go(null, null, 20));
    }

    @Test
    public void kinds21And22RunReplayTasks() {
        var o = opts();
        var c = new CodecCallback(null);
        // Kind 21 runs the task, which with code 10 marks the CodecCallback stopped.
        go(new app.dispatch.TaskRunnable(10, c), o, 21);
        assertTrue(c.stopped);
        // Kind 22 with a null task target logs a failed ReplayIntegration task instead of
        // throwing; a null runnable still throws NullPointerException.
        go(new app.dispatch.TaskRunnable(10, null), o, 22);
        assertTrue(logged("Failed to execute task ReplayIntegration"));
        assertThrows(NullPointerException.class, () -> go(null, null, 22));
    }

    String read(File d, String n) throws IOException {
        // Scope files are written under .scope-cache in the cache directory.
        return Files.readString(new File(d, ".scope-cache/" + n).toPath());
    }

    @Test
    public void kinds23To28PersistScope() throws Exception {
        var o = opts();
        var d = Files.createTempDirectory("scope").toFile();
        o.setCacheDirPath(d.getPath());
        var q = new io.sentry.cache.tape.ObjectQueue() {
            public void add(Object v) throws IOException {
                // ArrayList.add always returns true, so every breadcrumb is recorded and the
                // second add throws, driving the failed-breadcrumb log.
                if (got.add(v) && got.size() > 1) throw new IOException();
            }
            public void clear() {}
        };
        var g = new io.sentry.cache.PersistingScopeObserver(o, () -> q);
        var id = new SentryId((UUID) null);
        // Kinds 23, 26 and 27 write the replay id, contexts and transaction to their own JSON
        // files.
        go(g, id, 23);
        go(g, new Contexts(), 26);
        go(g, "t", 27);
        go(g, new User(), 24);
        assertEquals("{}", read(d, "user.json"));
        // Kind 24 writes the user, and a null user deletes user.json.
        go(g, null, 24);
        var b = new Breadcrumb("b");
        go(g, b, 25);
        go(g, b, 25);
        // Kind 28 runs the Runnable; the Error it throws is logged as a failed serialization task.
        go(g, (Runnable) () -> { throw new Error(); }, 28);
        assertEquals('"' + id.toString() + '"', read(d, "replay.json"));
        assertEquals("{}", read(d, "contexts.json"));
        assertEquals("\"t\"", read(d, "transaction.json"));
        assertFalse(new File(d, ".scope-cache/user.json").exists());
        // A null transaction deletes transaction.json.
        go(g, null, 27);
        assertFalse(new File(d, ".scope-cache/transaction.json").exists());
        assertEquals(List.of(b, b), got);
        // With no queue supplier, breadcrumbs are appended to the array in breadcrumbs.json.
        g = new io.sentry.cache.PersistingScopeObserver(o, null);
        go(g, b, 25);
        go(g, b, 25);
        assertEquals("[{\"message\":\"b\"},{\"message\":\"b\"}]", read(d, "breadcrumbs.json"));
        assertTrue(logged("Failed to add breadcrumb"));
        assertTrue(logged("Serialization task failed"));
    }

    @Test
    public void defaultKindAppliesPlaybackInfo() {
        var id = new media.SourcePeriodId("u", -1);
        var t1 = new MediaTimeline();
        t1.periodStarts.put("u", 500L);
        var t2 = new MediaTimeline();
        var p = new PlayerImpl(new PlaybackState(t2, id, 0, 0));
        var h = new player.SourceHolder();
        p.sourceHolders.add(new player.SourceHolder());
        p.sourceHolders.add(h);
        p.pendingAcks = 2;
        var s = new PlaybackState(new ConcatTimeline(t1, t2), id, 2000, 0);
        var u = new PlaybackInfoUpdate(s);
        u.ackCount = 1;
        u.hasDiscontinuity = true;
        u.discontinuityReason = 4;
        // pendingAcks starts at 2 and this update's ackCount is 1; after this first dispatch
        // playbackInfo is still not s.
        go(p, u, 29);
        assertNotSame(s, p.playbackInfo);
        // The second dispatch of the same update installs s.
        go(p, u, -1);
        assertSame(s, p.playbackInfo);
        // The second source holder gets t2, the second part of the concatenated timeline.
        assertSame(t2, h.timeline);
        // 2500 equals the state's position 2000 plus the 500 recorded as u's period start in t1.
        assertEquals(2500, p.discontinuityPositionUs);
        assertEquals(4, p.pendingDiscontinuityReason);
        assertFalse(p.pendingDiscontinuity);
        p.maskingIndex = 3;
        // Kind 99 with a single-timeline state resets maskingIndex to -1.
        go(p, new PlaybackInfoUpdate(new PlaybackState(t2, id, 0, 0)), 99);
        assertEquals(-1, p.maskingIndex);
        p.sourceHolders.remove(h);
        // With one holder left against the two-part timeline, the update throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> go(p, new PlaybackInfoUpdate(s), 99));
    }
}
