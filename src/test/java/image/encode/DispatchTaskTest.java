/*
 * Drives DispatchTask through the modes it dispatches on; each task takes a target object, a data
 * object and an integer mode. go() runs one task on the test thread, idles the main looper so
 * anything posted runs, and returns what the shared MethodResult R last received, with "-" meaning
 * nothing arrived. The helpers png, img and sf are static, so ImageSaveTaskTest reuses them
 * through a static import. Lambdas append to the list l, so each test can check both which calls
 * happened and in what order.
 */
package image.encode;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.*;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import app.tasks.*;
import audio.*;
import camerasurface.SurfaceRequest;
import channel.RequestRegistry;
import codec.*;
import completer.Completer;
import dualrender.DualPipeline;
import events.Event;
import java.io.ByteArrayOutputStream;
import java.util.*;
import java.util.concurrent.ExecutionException;
import media.Player;
import messaging.*;
import observable.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import pending.*;
import render.*;
import timelines.TimeStamp;
import video.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    /**
     * Holds the last value passed to R.success; go() resets it before each run.
     */
    static Object got;
    static final MethodResult R = new MethodResult() {
        public void success(Object r) { got = r; }
        public void error(String c, String m, Object d) {}
        public void notImplemented() {}
    };
    List<Object> l = new ArrayList<>();

    static Object go(Object obj, Object data, int mode) {
        // Resetting first keeps a result from an earlier call from being taken for this one.
        got = "-";
        new DispatchTask(obj, data, mode).run();
        // Work the task posted to the main looper runs only when the looper is idled here.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return got;
    }

    static byte[] png(Bitmap b, Bitmap.CompressFormat f) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        // Quality 100; the format argument picks PNG or JPEG encoding.
        b.compress(f, 100, o);
        return o.toByteArray();
    }

    static Bitmap img(Object bytes) {
        byte[] b = (byte[]) bytes;
        return BitmapFactory.decodeByteArray(b, 0, b.length);
    }

    static Surface sf() {
        // Wraps a new SurfaceTexture so tests get a real Surface object to pass around and
        // compare.
        return new Surface(new SurfaceTexture(1));
    }

    /**
     * Encodes a blank 40x20 PNG and runs it through EncodeTask in mode 0. Only the quality q and
     * the format vary; the rest of the argument list is the same for every call.
     */
    Object zero(int q, int format) {
        Object src = png(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888), Bitmap.CompressFormat.PNG);
        return go(new EncodeTask(Arrays.asList(src, 10, 10, q, 90, false, format, false, 1), R),
                RuntimeEnvironment.getApplication(), 0);
    }

    @Test
    public void mode0ScalesAndRotatesBytes() {
        // The 40x20 source comes back 10 wide and 20 tall.
        Bitmap b = img(zero(100, 1));
        assertEquals(10, b.getWidth());
        assertEquals(20, b.getHeight());
        // Quality 101 is past Bitmap.compress's 0 to 100 range, and format 2 is rejected as well;
        // both deliver success(null) rather than an error.
        assertNull(zero(101, 1));
        assertNull(zero(100, 2));
    }

    @Test
    public void mode1PostsResult() {
        assertEquals("x", go(R, "x", 1));
        // With a null target nothing is delivered, so got keeps its "-" marker.
        assertEquals("-", go(null, "x", 1));
    }

    @Test
    public void mode2AppliesTimeline() {
        // The player's callback logs each data source and flag it receives, so the list shows both
        // timeline applications in order.
        var p = new Player((d, s, u) -> l.add(d + " " + u));
        var t = new TimeStamp(5);
        go(p, t, 2);
        assertSame(t, p.activeTimeline);
        assertTrue(p.prepared);
        p.headers = 1;
        // n is Long.MIN_VALUE + 1; with headers set, this timeline changes sourceType to 7 and is
        // logged with true, while the first one was logged with false.
        long n = -9223372036854775807L;
        go(p, new TimeStamp(n), 2);
        assertEquals(7, p.sourceType);
        assertEquals(List.of("5 false", n + " true"), l);
    }

    @Test
    public void modes3And4AttachAndDispatch() {
        var t = new PendingTask(() -> l.add("set"));
        var h = new SourceHolder("k", () -> l.add("prep"));
        // Mode 3 attaches the holder as the task's source.
        go(t, h, 3);
        assertSame(h, t.source);
        var r = new RequestRegistry(l::add);
        var t0 = new PendingTask(null);
        r.started.add(t0);
        r.queued.add(t);
        r.keyed.put("k", t);
        // Mode 4 prepares the source, runs the task, then hands both started tasks to the
        // registry's listener. The task moves from queued and keyed into started.
        go(r, t, 4);
        assertEquals(List.of("prep", "set", t, t0), l);
        assertEquals(Set.of(t, t0), r.started);
        assertTrue(r.queued.isEmpty() && r.keyed.isEmpty());
        // Once the holder's box holds a PendingQueue, mode 4 leaves the keyed entry in place.
        h.box = new SourceHolder.Box();
        h.box.value = new PendingQueue();
        r.keyed.put("k", t);
        go(r, t, 4);
        assertSame(t, r.keyed.get("k"));
    }

    @Test
    public void modes5To10WireOutputs() {
        var p = new Pipeline();
        var o = new OutputRenderer();
        // Mode 5 adds the renderer, and mode 6 attaches the provider's surface to the session and
        // to the surfaces map.
        go(p, o, 5);
        var sp = new SurfaceProvider(sf());
        go(p, sp, 6);
        assertSame(sp.surface, p.session.output);
        assertSame(sp.surface, p.surfaces.get(sp));
        // Mode 8 with the provider's listener removes the surface again.
        go(sp, sp.listener, 8);
        assertTrue(p.surfaces.isEmpty());
        var d = new DualPipeline(p.handler);
        go(d, sp, 10);
        assertSame(sp.surface, d.surfaces.get(sp));
        // renderers still holds only the renderer added by mode 5.
        assertEquals(List.of(o), p.renderers);
    }

    @Test
    public void modes7And9OpenInputSurfaces() {
        var p = new Pipeline();
        p.session.initialized.set(true);
        var r = new SurfaceRequest(new Size(4, 3));
        p.session.glThread = new Thread();
        // A GL thread other than the caller makes mode 7 throw IllegalStateException, so this work
        // must run on the session's own thread.
        assertThrows(IllegalStateException.class, () -> go(p, r, 7));
        p.session.glThread = Thread.currentThread();
        new DispatchTask(p, r, 7).run();
        // After one mode 7 call requestCount is 2, the request is serviced, and a
        // MultiDispatchTask is set as its transformation listener.
        assertEquals(2, p.requestCount);
        assertTrue(r.isServiced());
        assertTrue(r.transformationListener instanceof app.multitask.MultiDispatchTask);
        var d = new DualPipeline(p.handler);
        d.session.initialized.set(true);
        d.session.glThread = p.session.glThread;
        var r2 = new SurfaceRequest(r.resolution);
        // Mode 9 with a non-primary request fills only the secondary texture.
        r2.primary = false;
        go(d, r2, 9);
        assertNull(d.primaryTexture);
        assertNotNull(d.secondaryTexture);
        assertEquals(1, p.requestCount);
    }

    @Test
    public void mode11DeliversUri() {
        var d = new uriloader.Loader(l::add);
        // loading is set first so the test can see mode 11 clear it while handing the Uri to the
        // callback.
        d.loading = true;
        var u = Uri.parse("a:b");
        go(d, u, 11);
        assertFalse(d.loading);
        assertEquals(List.of(u), l);
    }

    @Test
    public void modes12And23Execute() {
        common.TaskExecutor e = l::add;
        Runnable r = () -> {};
        // Mode 12 passes the Runnable straight to the executor.
        go(e, r, 12);
        var c = new CodecCallback(null);
        go(e, c, 23);
        ((Runnable) l.get(1)).run();
        assertTrue(c.stopped);
        assertSame(r, l.get(0));
        // Mode 23 with null data throws NullPointerException.
        assertThrows(NullPointerException.class, () -> go(e, null, 23));
    }

    @Test
    public void modes13And17Forward() {
        var s = new SettingsParser();
        // Modes 13 and 17 each forward the data object unchanged to their target.
        go(new EventDispatcher(l::add), s, 13);
        var i = new Intent("x");
        go((intents.IntentHandler) l::add, i, 17);
        assertEquals(List.of(s, i), l);
    }

    @Test
    public void mode14RefreshesActiveSessionOnly() {
        // Only a session identical to activeState triggers the refresh; a different Session is
        // ignored.
        var c = new Collector(() -> l.add(1));
        c.activeState = new Session();
        go(c, new Session(), 14);
        go(c, c.activeState, 14);
        assertEquals(List.of(1), l);
    }

    @Test
    public void mode15Unsubscribes() {
        var e = new CollectorEntry(new CollectorEntry.Owner());
        var s = new Subscriber();
        e.owner.subscribers.add(s);
        e.listeners.add(s);
        e.listeners.add(1);
        // Mode 15 removes the subscriber from the owner and from the entry's listeners, and leaves
        // other listeners in place.
        go(s, e, 15);
        assertTrue(e.owner.subscribers.isEmpty());
        assertEquals(Set.of(1), e.listeners);
    }

    @Test
    public void mode16SetsRecorderSurface() {
        var v = new VideoRecorder(null, Runnable::run);
        var s = sf();
        // Mode 16 installs the surface on the recorder's writer.
        go(new GlSession(v), s, 16);
        assertSame(s, v.writer.surface);
    }

    @Test
    public void mode18CompletesWithValueOrError() {
        var c = new tasks.ResultCompleter() {
            public void onSuccess(Object r) { l.add(r); }
            public void onError(Exception e) { l.add(e); }
        };
        // A returned value reaches onSuccess and a thrown Exception reaches onError; an Error is
        // not caught and escapes from run.
        go((ValueProvider) () -> 1, c, 18);
        var x = new Exception();
        go((ValueProvider) () -> { throw x; }, c, 18);
        assertEquals(List.of(1, x), l);
        assertThrows(Error.class, () -> go((ValueProvider) () -> { throw new Error(); }, c, 18));
    }

    @Test
    public void modes19And22FeedRecorder() {
        var h = new io.sentry.internal.debugmeta.DispatchingHandler('a', 0);
        var p = new Pipeline();
        var sp = new SurfaceProvider(null);
        p.surfaces.put(sp, null);
        h.primary = new callbacks.Callback(p, sp, 2);
        // A plain RuntimeException leaves the surfaces alone; an AudioSourceException makes the
        // primary callback clear them.
        go(h, new RuntimeException(), 19);
        assertEquals(1, p.surfaces.size());
        go(h, new AudioSourceException("a", null), 19);
        assertTrue(p.surfaces.isEmpty());
        var m = new MetricHolder();
        h.secondary = m;
        var a = new AudioInput(null);
        a.amplitude = 0.5;
        // Mode 22 copies the input's amplitude into the secondary metric holder.
        go(a, h, 22);
        assertEquals(0.5, m.value, 0);
    }

    @Test
    public void modes20And21SwitchAndRelease() throws Exception {
        var a = new AudioInput(new AudioInput.Worker(Runnable::run, () -> l.add(3)));
        var s = new SessionState();
        // Mode 20 sets the active session; mode 21 then clears it, closes the stream, runs the
        // worker's release step, sets state 3 and completes with null.
        go(a, s, 20);
        assertSame(s, a.activeSession);
        var c = new Completer();
        go(a, c, 21);
        assertNull(a.activeSession);
        assertTrue(a.stream.closed.get());
        assertEquals(List.of(3), l);
        assertEquals(3, a.state);
        assertNull(c.get());
        // After release, mode 20 fails with an AssertionError; from state 0, mode 21 completes its
        // completer with an exception.
        assertThrows(AssertionError.class, () -> go(a, s, 20));
        a.state = 0;
        var c2 = new Completer();
        go(a, c2, 21);
        assertThrows(ExecutionException.class, c2::get);
    }

    @Test
    public void modes24To27RemoveEntries() {
        var r = new ErrorReporter();
        var c = new Completer();
        var o = new CodecOwner();
        r.callbacks.add(c);
        r.owners.add(o);
        // Modes 24, 25 and 27 each remove their data object from the matching collection.
        go(r, c, 24);
        go(r, o, 25);
        var s = new SessionState();
        ListenerRegistry g = l::add;
        s.entries.put(g, null);
        go(s, g, 27);
        assertTrue(r.callbacks.isEmpty() && r.owners.isEmpty() && s.entries.isEmpty());
    }

    @Test
    public void modes26And28PostEvent() {
        ListenerRegistry g = l::add;
        // Mode 26 takes a map entry whose key is the registry, and mode 28 takes the registry
        // itself; both deliver the event.
        go(Map.entry(g, 0), Event.ACTIVE, 26);
        go(g, Event.INACTIVE, 28);
        assertEquals(List.of(Event.ACTIVE, Event.INACTIVE), l);
    }

    @Test
    public void otherModesReportCodecErrorByState() throws Exception {
        // The constructor is reached reflectively with setAccessible to build a CodecException.
        var k = MediaCodec.CodecException.class.getDeclaredConstructor(int.class, int.class, String.class);
        k.setAccessible(true);
        var e = k.newInstance(1, 1, "m");
        var r = new ErrorReporter();
        var c = new CodecCallback(r);
        // Modes not handled above take the codec-error path: from state 0 the reporter stores -1,
        // from state 2 it stores 1 and moves to state 8, and from state 10 it throws.
        go(c, e, 29);
        assertEquals(-1, r.errorCode);
        r.state = 2;
        go(c, e, -1);
        assertEquals(1, r.errorCode);
        assertEquals(8, r.state);
        r.state = 10;
        assertThrows(IllegalStateException.class, () -> go(c, e, 99));
    }
}
