/*
 * Tests MultiAdapter, which is built from a kind number and usually a target object, and answers
 * interface calls by acting on that target in a way specific to its type. Cases cover profile
 * install results, DRM errors, text input, video events, audio sink errors, text layout, codec
 * buffers, segment indexes, merged periods, binder calls, menus, RecyclerView geometry, RTSP
 * headers, object creation, connectivity, event logging, Sentry exceptions and labels. Each test
 * builds a real or Robolectric-shadowed target, calls one or two adapter methods, and checks the
 * target's state or the returned value.
 */
package app.media3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import analytics.EventLoggerImpl;
import android.content.*;
import android.graphics.Rect;
import android.media.*;
import android.net.*;
import android.os.*;
import android.text.*;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;
import app.media.core.*;
import audio.*;
import common.*;
import drm.DrmError;
import formats.TrackFormat;
import io.flutter.plugin.editing.TextInputPlugin;
import io.sentry.protocol.*;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.TimeUnit;
import jsonio.JsonIoException;
import manifest.SegmentUri;
import menu.*;
import merging.MergingPeriod;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import payload.RequestData;
import player.*;
import recycler.LayoutParams;
import sdk.SdkState;
import service.*;
import textinput.*;
import video.VideoPlayer;
import widget.MenuButtonPresenter;

@RunWith(RobolectricTestRunner.class)
public class MultiAdapterTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    static EnumSet<TimeUnit> units;

    /**
     * Its constructor always throws, so the test can check how createInstance reports a failing
     * constructor.
     */
    public static class Bad {
        public Bad() {
            throw new IllegalStateException();
        }
    }

    @Test
    public void installResult() throws Exception {
        ProfileInstallReceiver r = new ProfileInstallReceiver();
        r.setPendingResult(new BroadcastReceiver.PendingResult(0, null, null, 0, true, false, null, 0, 0));
        IOException e = new IOException();
        // Result 7 is logged under ProfileInstaller as RESULT_IO_EXCEPTION with the throwable, and
        // becomes the broadcast result code. Result 8 with a string payload fails a cast.
        new MultiAdapter(0, r).onResult(7, e);
        ShadowLog.LogItem l = ShadowLog.getLogsForTag("ProfileInstaller").get(0);
        assertEquals("RESULT_IO_EXCEPTION", l.msg);
        assertSame(e, l.throwable);
        assertEquals(7, r.getResultCode());
        assertThrows(ClassCastException.class, () -> new MultiAdapter(0, r).onResult(8, "x"));
    }

    @Test
    public void errorDrmSession() {
        DrmError e = new DrmError(1, null);
        // Kind 14 returns the DRM error as the session handle and reports one renderer, no
        // features and no decoder counters.
        MultiAdapter a = new MultiAdapter(14, e);
        assertSame(e, a.getSessionHandle());
        assertEquals(1, a.getRendererCount());
        assertFalse(a.isDisabled() || a.hasFeature("x"));
        assertNull(a.getDecoderCounters());
    }

    @Test
    public void textInputClient() {
        TextInputPlugin p = new TextInputPlugin(new View(ctx), ctx.getSystemService(InputMethodManager.class));
        MultiAdapter a = new MultiAdapter(0, p);
        // The column-major 4x4 transform translates by .5 and .25, so the 10 by 20 bounds span 0.5
        // to 10.5 and 0.25 to 20.25, which round outward to 0,0,11,21.
        a.setTransformBounds(10, 20, new double[] {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, .5, .25, 0, 1});
        assertEquals(new Rect(0, 0, 11, 21), p.lastClientRect);
        io.flutter.plugin.editing.ListenableEditingState old = p.editable;
        old.addEditingStateListener(p);
        EditState s = new EditState("ab", 0, 1);
        // Starting an edit moves the plugin listener from the old editable to a new one seeded
        // with the autofill state. It also sets target id 7, clears the client rect and marks
        // input for restart.
        a.beginTextEditing(7, new InputConfiguration(new InputConfiguration.Autofill(s)));
        assertTrue(p.inputTarget.id == 7 && old.listeners.isEmpty() && p.editable.listeners.contains(p) && p.restartInputPending);
        assertSame(s, p.editable.state);
        assertNull(p.lastClientRect);
        EditState t = new EditState("ab", 1, 2);
        // An editing-state update is recorded, and the pending restart is cleared.
        a.updateEditingState(t);
        assertSame(t, p.lastEditingState);
        assertFalse(p.restartInputPending);
    }

    @Test
    public void videoEvents() {
        List<Object> ev = new ArrayList<>();
        PlayerImpl pl = new PlayerImpl(null);
        pl.duration = 9;
        pl.bufferedPosition = 4;
        TrackFormat f = pl.currentFormat = new TrackFormat();
        f.width = 1920;
        f.height = 1080;
        f.rotationDegrees = 90;
        MultiAdapter a = new MultiAdapter(0, new VideoPlayer(pl, new VideoPlayer.EventSink() {
            public void success(Object e) { ev.add(e); }
            public void error(String c, String m) { ev.add(c); }
        }));
        // States 2, 3, 3, 4 give a buffering update, one initialized event and completed, so the
        // repeated 3 adds nothing. The 90 degree rotation swaps width and height.
        for (int s : new int[] {2, 3, 3, 4}) a.onStateChanged(s);
        // The video error reaches the sink as the VideoError code.
        a.onVideoError(new RenderException("x", null));
        assertEquals("[{values=[[0, 4]], event=bufferingUpdate}, {duration=9, width=1080, event=initialized,"
                + " height=1920}, {event=completed}, VideoError]", ev.toString());
    }

    @Test
    public void audioSinkError() {
        EventRelay r = new EventRelay();
        List<Object> got = new ArrayList<>();
        r.listener = (k, v) -> got.add(List.of(k, v));
        Exception e = new Exception();
        MultiAdapter a = new MultiAdapter(0, new AudioRendererBase(r));
        // Without a handler the error is only logged. Once a handler is set, it is logged again
        // and posted to the listener as event 5.
        a.onAudioSinkError(e);
        r.handler = new Handler(Looper.getMainLooper());
        a.onAudioSinkError(e);
        shadowMainLooper().idle();
        assertEquals(List.of(List.of(5, e)), got);
        assertEquals(2, ShadowLog.getLogsForTag("MediaCodecAudioRenderer").size());
    }

    @Test
    public void layoutColor() {
        SpannableString s = new SpannableString("hello");
        s.setSpan(new ForegroundColorSpan(0xFF0000), 0, 3, 0);
        s.setSpan(new ForegroundColorSpan(0xFF), 2, 5, 0);
        Layout l = StaticLayout.Builder.obtain(s, 0, 5, new TextPaint(), 100).build();
        MultiAdapter a = new MultiAdapter(0, l);
        // The first span's color comes back with alpha FF. Text with no spans gives null.
        assertEquals(Integer.valueOf(0xFFFF0000), a.getForegroundColor());
        // The result matches the layout's horizontal position for offset 2, and the 9 does not
        // change it here.
        assertEquals(l.getPrimaryHorizontal(2), a.getPrimaryHorizontal2(9, 2), 0);
        assertNull(new MultiAdapter(0, StaticLayout.Builder.obtain("hi", 0, 2, new TextPaint(), 9).build())
                .getForegroundColor());
    }

    @Test
    public void codecInputQueued() throws Exception {
        ShadowMediaCodec.addDecoder("c", new ShadowMediaCodec.CodecConfig(8, 8, (in, out) -> out.put(in)));
        MediaCodec c = MediaCodec.createByCodecName("c");
        c.configure(MediaFormat.createAudioFormat("audio/raw", 8000, 1), null, null, 0);
        c.start();
        int i = c.dequeueInputBuffer(0);
        c.getInputBuffer(i).put(new byte[3]);
        // Queues the 3 bytes at time 42 with the end-of-stream flag, whose value 4 appears in the
        // output info.
        new MultiAdapter(0, c).queueInputBuffer2(i, 3, MediaCodec.BUFFER_FLAG_END_OF_STREAM, 42);
        MediaCodec.BufferInfo b = new MediaCodec.BufferInfo();
        // Dequeues a second time when the first call returns a negative status instead of a buffer
        // index.
        if (c.dequeueOutputBuffer(b, 0) < 0) c.dequeueOutputBuffer(b, 0);
        assertEquals("3 4 42", b.size + " " + b.flags + " " + b.presentationTimeUs);
    }

    @Test
    public void singleSegmentIndex() {
        SegmentUri u = new SegmentUri("u", 0, 9);
        MultiAdapter a = new MultiAdapter(0, u);
        // The single segment is returned for any time, and the given duration 7 passes through
        // unchanged.
        assertSame(u, a.getFrameTime(5));
        assertEquals(7, a.getAdjustedDuration(3, 7));
        // The next segment time is Long.MIN_VALUE + 1.
        assertEquals(-9223372036854775807L, a.getNextSegmentTime(0, 0));
        assertTrue(a.isExplicit());
    }

    @Test
    public void mergedPeriodPrepared() {
        List<Object> calls = new ArrayList<>();
        MergingPeriod.Callback cb = new MergingPeriod.Callback() {
            public void onPrepared(MergingPeriod p) { calls.add(p.trackGroups.items); }
            public void onContinueLoadingRequested(MergingPeriod p) { calls.add(p); }
        };
        TrackGroup g = new TrackGroup(1), h = new TrackGroup(2);
        MergingPeriod.Child c = new MergingPeriod.Child(), d = new MergingPeriod.Child();
        c.trackGroups = new TrackGroupSet(g);
        d.trackGroups = new TrackGroupSet(h, g);
        MergingPeriod m = new MergingPeriod(cb, c, d);
        MultiAdapter a = new MultiAdapter(0, m);
        Period p = (Period) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Period.class},
                (o, x, y) -> null);
        // The merged period waits for both children. The first ready call reports nothing, and the
        // second joins their track groups in child order: g, then h, g.
        a.onPeriodReady(p);
        assertTrue(calls.isEmpty());
        a.onPeriodReady(p);
        a.onContinueLoadingRequested(p);
        assertEquals(List.of(List.of(g, h, g), m), calls);
    }

    @Test
    public void oneWayBinderCall() throws Exception {
        int[] got = {0};
        ServiceClient c = new ServiceClient();
        c.onConnected(new ServiceProxy(new Binder() {
            protected boolean onTransact(int code, Parcel d, Parcel r, int f) throws RemoteException {
                d.enforceInterface("D");
                if (d.readInt() == 0) throw new RemoteException();
                // Packs code, flags and the payload int into digits. Code 1, the one-way flag 1
                // and value 7 give 117.
                got[0] = code * 100 + f * 10 + d.readInt();
                return true;
            }
        }, "D"));
        M6.CompletableTask t = new M6.CompletableTask();
        new MultiAdapter(0, new RequestData(7)).transactParcel(c, t);
        assertEquals(117, got[0]);
        assertTrue(t.isComplete());
        M6.CompletableTask t2 = new M6.CompletableTask();
        // The binder throws when the first int it reads is 0. The RemoteException reaches the
        // caller and leaves the task incomplete.
        assertThrows(RemoteException.class, () -> new MultiAdapter(0, null).transactParcel(c, t2));
        assertFalse(t2.isComplete());
    }

    @Test
    public void menuPresenterCallback() {
        List<Object> got = new ArrayList<>();
        MenuButtonPresenter p = new MenuButtonPresenter();
        p.menu = new MenuBuilder();
        SubMenuBuilder sub = new SubMenuBuilder(p.menu);
        MultiAdapter a = new MultiAdapter(0, p);
        // With no presenter callback, opening a submenu returns false.
        assertFalse(a.onOpenSubMenu(sub));
        p.callback = new MenuPresenterCallback() {
            public boolean onOpenSubMenu(MenuBuilder m) { return got.add(m); }
            public void onCloseMenu(MenuBuilder m, boolean all) { got.add(all); }
        };
        // The root menu itself is refused; only a submenu reaches the callback.
        assertFalse(a.onOpenSubMenu(p.menu));
        assertTrue(a.onOpenSubMenu(sub));
        // Closing a submenu with all set to true closes the root menu and passes the flag to the
        // callback.
        a.onCloseMenu(sub, true);
        assertTrue(p.menu.closed);
        assertEquals(List.of(sub, true), got);
    }

    @Test
    public void horizontalBounds() {
        RecyclerView g = new RecyclerView(ctx);
        g.setPadding(5, 0, 7, 0);
        View c = new View(ctx);
        LayoutParams lp = new LayoutParams(1, 1);
        lp.setMargins(2, 0, 3, 0);
        lp.decorInsets.set(1, 0, 4, 0);
        g.addView(c, lp);
        g.layout(0, 0, 100, 50);
        c.layout(10, 0, 40, 10);
        MultiAdapter a = new MultiAdapter(0, new recycler.LayoutManager(g));
        assertSame(c, a.getChildAt(0));
        // Parent start is the left padding 5, and getSpacerCount gives 100 minus right padding 7.
        // Decorated left is 10 minus margin 2 minus inset 1, and decorated right is 40 plus margin
        // 3 plus inset 4.
        assertEquals(List.of(5, 93, 7, 47),
                List.of(a.getParentStart(), a.getSpacerCount(), a.getDecoratedLeft(c), a.getDecoratedRight(c)));
    }

    @Test
    public void childRemoval() {
        RecyclerView g = new RecyclerView(ctx);
        View c = new View(ctx);
        LayoutParams lp = new LayoutParams(1, 1);
        lp.holder = new RecyclerView.ViewHolder(c);
        g.addView(c, lp);
        List<Object> ended = new ArrayList<>();
        g.itemAnimator = new RecyclerView.ItemAnimator() {
            public void endAnimation(RecyclerView.ViewHolder h) { ended.add(h); }
        };
        // Removing an item ends the holder's animation and then removes the child view.
        new MultiAdapter(0, g).removeItemAt(0);
        assertEquals(List.of(lp.holder), ended);
        assertEquals(0, g.getChildCount());
    }

    @Test
    public void rtspHeaders() {
        MultiAdapter a = new MultiAdapter(3, "ua", "s");
        // Header lines are split at the colon and trimmed, names take their standard casing, and a
        // line without a colon is dropped. The constructor's CSeq 3 comes before the added 4.
        a.addAllHeaders(List.of(" cseq : 4", "bad", "range: npt=0:10"));
        assertEquals("{User-Agent=[ua], CSeq=[3, 4], Session=[s], Range=[npt=0:10]}",
                a.createHeaderParser().headers.toString());
    }

    @Test
    public void objectFactory() throws Exception {
        // Kind 10 with the generic type EnumSet<TimeUnit> creates an empty set, while the raw
        // EnumSet class fails with JsonIoException.
        Object s = new MultiAdapter(10, getClass().getDeclaredField("units").getGenericType()).createInstance();
        ((EnumSet<TimeUnit>) s).add(TimeUnit.SECONDS);
        assertEquals(EnumSet.of(TimeUnit.SECONDS), s);
        assertThrows(JsonIoException.class, () -> new MultiAdapter(10, EnumSet.class).createInstance());
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> new MultiAdapter(0, Bad.class.getConstructor()).createInstance());
        assertTrue(e.getCause() instanceof IllegalStateException);
    }

    @Test
    public void commandFlags() {
        MultiAdapter a = new MultiAdapter(8);
        // Only flags received together with true are kept.
        a.onFirstPartyDataReceived(3, true);
        a.onFirstPartyDataReceived(5, false);
        assertEquals("{3}", ((FlagSetBuilder) a.getTarget()).flags.toString());
    }

    @Test
    public void connectionTypes() {
        ConnectivityManager cm = ctx.getSystemService(ConnectivityManager.class);
        NetworkCapabilities c = ShadowNetworkCapabilities.newInstance();
        // Capability 12 is internet, and transports 3 and 4 are ethernet and vpn, which come back
        // in that order.
        shadowOf(c).addCapability(12);
        shadowOf(c).addTransportType(3);
        shadowOf(c).addTransportType(4);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), c);
        assertEquals(List.of("ethernet", "vpn"), new MultiAdapter(0, cm).getActiveConnectionTypes());
        // Null capabilities map to the single entry "none".
        assertEquals(List.of("none"), MultiAdapter.typesFromCapabilities(null));
    }

    @Test
    public void eventLoggingGate() {
        MultiAdapter a = new MultiAdapter(ctx, "id");
        // The first event is recorded. After setReady(false) the next event is dropped.
        a.logEvent("b", null);
        SdkState.setReady(false);
        a.logEvent("a", null);
        List<Bundle> ev = ((EventLoggerImpl) a.getTarget()).events;
        assertEquals(1, ev.size());
        assertEquals("b", ev.get(0).getString("_eventName"));
    }

    @Test
    public void sentryException() {
        // Type is the simple class name and module is the package. The thread id is kept, and the
        // snapshot flag is set on the stack trace.
        SentryException e = MultiAdapter.createSentryException(new IllegalStateException("boom"), new Mechanism(), 5L,
                List.of(new SentryStackFrame()), true);
        assertEquals("IllegalStateException java.lang boom 5", e.type + " " + e.module + " " + e.value + " " + e.threadId);
        assertTrue(e.stacktrace.snapshot);
        // An empty frame list produces no stack trace.
        assertNull(MultiAdapter.createSentryException(new Error(), null, null, List.of(), false).stacktrace);
    }

    @Test
    public void fragmentLabel() {
        // Kind 12 adds the fragment name to toString, and kind 0 does not.
        assertTrue(new MultiAdapter(12, "F").toString().endsWith("{fragment=F}"));
        assertFalse(new MultiAdapter(0, "F").toString().contains("fragment"));
    }

    @Test
    public void nullTargetKind() {
        // Kind 25 with no target fails getSurface with NullPointerException.
        assertThrows(NullPointerException.class, () -> new MultiAdapter(25).getSurface());
    }
}
