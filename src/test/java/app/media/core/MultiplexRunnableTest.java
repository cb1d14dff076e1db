/*
 * Exercises MultiplexRunnable, which is built from a target, two arguments and an integer type
 * and, when run, performs one action chosen by that type. The actions checked include media-data
 * events, request cleanup, LiveData observer swaps, Firebase plugin tasks, login result checks,
 * capture flags, encoder and surface handling, audio callbacks, view transitions and logged task
 * failures. Each test builds its target by hand, calls the shared run helper with a type code,
 * then asserts on the target's fields, a CompletableTask or the shared log. The Sentry options
 * send their logger output into that same log, so logged messages can be checked next to callback
 * output.
 */
package app.media.core;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.*;
import android.os.Bundle;
import android.util.Size;
import android.view.*;
import android.widget.FrameLayout;
import app.tasks.*;
import audiosource.*;
import camerasurface.SurfaceRequest;
import capture.*;
import cameraimpl.*;
import config.*;
import encoder.*;
import events.Event;
import executors.SequentialExecutor;
import firebaseapp.AppInstance;
import firebasecore.*;
import io.sentry.*;
import io.sentry.internal.debugmeta.DispatchingHandler;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicBoolean;
import M6.CompletableTask;
import observable.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import preview.*;
import video.*;

@RunWith(RobolectricTestRunner.class)
public class MultiplexRunnableTest {
    /**
     * Callbacks, the proxy logger and assertions all write here. JUnit creates a new test instance
     * per test, so each test starts with an empty list.
     */
    final List<Object> log = new ArrayList<>();
    final android.content.Context ctx = RuntimeEnvironment.getApplication();
    final SentryOptions opts = new SentryOptions();
    {
        // A dynamic proxy implements ILogger and keeps only the second argument of every logger
        // call, which the replay and task-failure tests compare against message text.
        opts.setLogger((ILogger) Proxy.newProxyInstance(ILogger.class.getClassLoader(), new Class[] {ILogger.class}, (p, m, a) -> log.add(a[1])));
    }

    /**
     * Builds the runnable and runs it on the calling thread, so its effects can be asserted right
     * after the call.
     */
    void run(Object t, Object p, Object a, int type) {
        new MultiplexRunnable(t, p, a, type).run();
    }

    @Test
    public void mediaDataGoesToListenerWithWindowAndPeriod() {
        SourceEventListener l = new SourceEventListener() {
            public void onLoadStarted(int w, WindowPosition p, LoadInfo i, MediaLoadInfo m) {}
            public void onLoadCompleted(int w, WindowPosition p, LoadInfo i, MediaLoadInfo m) {}
            public void onLoadCanceled(int w, WindowPosition p, LoadInfo i, MediaLoadInfo m) {}
            public void onMediaDataReported(int w, WindowPosition p, MediaLoadInfo m) { log.add("" + w + p.uid + m.dataType); }
        };
        SourceEventDispatcher d = new SourceEventDispatcher(4, new WindowPosition("q"));
        // Types 0 and 11 both report media data. The entry "4q2" joins window 4, uid q and data
        // type 2.
        run(d, l, new MediaLoadInfo(2, 1, null, 0, null, 0, 9), 0);
        run(d, l, new MediaLoadInfo(5, 1, null, 0, null, 0, 9), 11);
        assertEquals(List.of("4q2", "4q5"), log);
    }

    @Test
    public void finishedRequestLeavesMonitor() {
        monitor.RequestMonitor m = new monitor.RequestMonitor();
        completer.Completer f = new completer.Completer(), g = new completer.Completer();
        m.pendingRequests.addAll(List.of(f, g));
        // Type 1 removes the third argument, completer f, from the monitor's pending list and
        // leaves g in place.
        run(m, new monitor.RequestListener(), f, 1);
        assertEquals(List.of(g), m.pendingRequests);
    }

    @Test
    public void observerSwapRemovesOldAndAddsNew() {
        DispatchingHandler h = new DispatchingHandler('a', 0);
        androidx.lifecycle.MutableLiveData<Object> d = new androidx.lifecycle.MutableLiveData<>();
        h.primary = d;
        ObserverWrapper a = new ObserverWrapper(Runnable::run, v -> log.add("a" + v)), b = new ObserverWrapper(Runnable::run, v -> log.add("b" + v));
        // Type 2 treats the second argument as the observer to remove and the third as the one to
        // add. A null old observer is passed here, and after both swaps only b receives the value
        // 5.
        run(h, null, a, 2);
        run(h, a, b, 2);
        d.setValue(5);
        assertEquals(List.of("b5"), log);
    }

    @Test
    public void firebaseCoreInitializeResponse() throws Exception {
        // Registers a plugin whose constants are the app name followed by "!", so the response
        // shows per-plugin constants keyed by plugin name.
        io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry.registerPlugin("p", a -> a.name + "!");
        CompletableTask t = new CompletableTask(), u = new CompletableTask(), w = new CompletableTask();
        AppInstance app = new AppInstance("x4", Map.of("appId", "id"));
        run(new CorePlugin(), app, t, 3);
        InitializeResponse r = (InitializeResponse) t.f();
        // The response joins the app name "x4", the appId option "id" and the plugin constant
        // "x4!".
        assertEquals("x4 id x4!", r.name + " " + r.options.appId + " " + r.pluginConstants.get("p"));
        // A null app name fails the task with a non-null field message instead of throwing to the
        // caller.
        run(new CorePlugin(), new AppInstance(null, Map.of()), u, 3);
        assertEquals("Nonnull field \"name\" is null.", u.e().getMessage());
        // Once the app is marked deleted, the same call fails the task with a deletion message.
        app.deleted.set(true);
        run(new CorePlugin(), app, w, 3);
        assertEquals("FirebaseApp was deleted", w.e().getMessage());
    }

    @Test
    public void crashlyticsConstantsOnlyForDefaultApp() throws Exception {
        // Creating an app named [DEFAULT] makes it the app that AppInstance.getDefault() returns.
        // Its collection flag is set to false so the constants can be checked for that value.
        new AppInstance("[DEFAULT]", Map.of()).dataCollectionEnabled = false;
        CompletableTask t = new CompletableTask(), u = new CompletableTask();
        // Type 4 takes the task as the second argument and the app as the third, the reverse of
        // type 3.
        run(new crashlytics.CrashlyticsPlugin(), t, AppInstance.getDefault(), 4);
        // A non-default app gets an empty constants map.
        run(new crashlytics.CrashlyticsPlugin(), u, new AppInstance("o", Map.of()), 4);
        assertEquals(Map.of("isCrashlyticsCollectionEnabled", false), t.f());
        assertEquals(Map.of(), u.f());
    }

    @Test
    public void loginResultsAreValidatedThenCompleted() {
        login.WebLoginHandler w = new login.WebLoginHandler();
        login.NativeLoginHandler n = new login.NativeLoginHandler();
        I4.LoginRequest q = new I4.LoginRequest(Set.of());
        Bundle ok = new Bundle(), bad = new Bundle();
        // These three keys make the bundle a failed login result.
        bad.putString("error_type", "T");
        bad.putString("error_message", "no");
        bad.putInt("error_code", 7);
        run(w, q, ok, 5);
        run(n, q, ok, 6);
        assertSame(ok, w.result);
        assertSame(ok, n.result);
        // On failure the web handler keeps only the message and clears its earlier result, while
        // the native handler also keeps the type and code.
        run(w, q, bad, 5);
        run(n, q, bad, 6);
        assertEquals("null no null", w.errorType + " " + w.errorMessage + " " + w.errorCode);
        assertEquals("T no 7", n.errorType + " " + n.errorMessage + " " + n.errorCode);
        assertNull(w.result);
    }

    @Test
    public void shortDynamicLinkFromLongLink() throws Exception {
        CompletableTask t = new CompletableTask(), u = new CompletableTask();
        // A long link alone is enough to build a short link. The result map holds url, previewLink
        // and an empty warnings list.
        run(new dynamiclinks.DynamicLinksPlugin(), Map.of("longDynamicLink", "https://l.test/a"), t, 7);
        Map<?, ?> r = (Map<?, ?>) t.f();
        assertEquals(Set.of("url", "previewLink", "warnings"), r.keySet());
        assertEquals(List.of(), r.get("warnings"));
        // Without a long link the task fails with a message about the missing domainUriPrefix.
        run(new dynamiclinks.DynamicLinksPlugin(), Map.of(), u, 7);
        assertTrue(u.e().getMessage().contains("Missing domainUriPrefix"));
    }

    @Test
    public void remoteConfigConstantsAndCustomSignals() throws Exception {
        RemoteConfig rc = new RemoteConfig(Runnable::run);
        rc.values.put("k", "v");
        AppInstance app = new AppInstance("rc", Map.of());
        // Remote config is looked up through the app's component map. The second app has no such
        // entry, which fails its task with a NullPointerException.
        app.components.put(ConfigComponent.class, new ConfigComponent(rc));
        CompletableTask t = new CompletableTask(), u = new CompletableTask(), w = new CompletableTask();
        run(new remoteconfig.RemoteConfigPlugin(), app, t, 8);
        Map<?, ?> r = (Map<?, ?>) t.f();
        // Each parameter value comes back as a byte array, nested under "parameters", then the
        // key, then "value".
        assertEquals("v", new String((byte[]) ((Map<?, ?>) ((Map<?, ?>) r.get("parameters")).get("k")).get("value")));
        run(new remoteconfig.RemoteConfigPlugin(), new AppInstance("rc2", Map.of()), u, 8);
        assertTrue(u.e() instanceof NullPointerException);
        // Custom signals keep strings as they are and turn numbers into their string form. A null
        // value removes the key even though it was set before, and the boolean entry e does not
        // appear in the result.
        Map<String, Object> s = new HashMap<>(Map.of("a", "x", "b", 5, "c", 1.5, "e", true));
        s.put("d", null);
        rc.customSignals.put("d", "old");
        run(s, rc, w, 9);
        assertEquals(Map.of("a", "x", "b", "5", "c", "1.5"), rc.customSignals);
        assertTrue(w.i());
    }

    @Test
    public void messagingAutoInitNeedsEnabled() throws Exception {
        CompletableTask u = new CompletableTask();
        // An empty argument map has no enabled entry, so type 10 fails the task with a
        // NullPointerException.
        run(new messaging.MessagingPlugin(), Map.of(), u, 10);
        assertTrue(u.e() instanceof NullPointerException);
    }

    @Test
    public void flagPicksOneRunnableAndEntryIsLinked() {
        rendering.RenderState r = new rendering.RenderState();
        r.enabled = true;
        // For a new CaptureState, type 12 runs the third-argument runnable. Type 15 runs the
        // second-argument runnable because enabled is true. The log shows which one ran.
        run(new CaptureState(), (Runnable) () -> log.add(1), (Runnable) () -> log.add(2), 12);
        run(r, (Runnable) () -> log.add(3), (Runnable) () -> log.add(4), 15);
        assertEquals(List.of(2, 3), log);
        linkbuilder.LinkBuilder b = new linkbuilder.LinkBuilder();
        CaptureNode in = new CaptureNode(), out = new CaptureNode();
        // Type 13 sets the entry's node input to the given node and stores that node in the
        // builder's outputs under the entry key.
        run(b, in, Map.entry("k", out), 13);
        assertSame(in, out.input);
        assertSame(out, b.outputs.get("k"));
    }

    @Test
    public void emojiFontLoadsFromSystemProvider() throws Exception {
        ThreadPoolExecutor e = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        // With no emoji font provider registered, the loader reports failure through the callback
        // and shuts the executor down.
        run(new emoji.FontLoader(ctx), new support.LoaderCallback() {
            public void onLoaded(Object m) { log.add(m); }
            public void onFailed(Throwable t) { log.add(t.getMessage()); }
        }, e, 14);
        assertEquals(List.of("EmojiCompat font provider not available on this device."), log);
        assertTrue(e.isShutdown());
        android.content.pm.ResolveInfo ri = new android.content.pm.ResolveInfo();
        ri.providerInfo = new android.content.pm.ProviderInfo();
        ri.providerInfo.authority = "fa";
        ri.providerInfo.packageName = "fp";
        ri.providerInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        // Flag value 1 is ApplicationInfo.FLAG_SYSTEM, so this provider counts as a system
        // provider. The load still fails later, because no package answers for authority fa.
        ri.providerInfo.applicationInfo.flags = 1;
        org.robolectric.Shadows.shadowOf(ctx.getPackageManager()).addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), ri);
        ThreadPoolExecutor e2 = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        run(new emoji.FontLoader(ctx), new support.LoaderCallback() {
            public void onLoaded(Object m) { log.add(m); }
            public void onFailed(Throwable t) { log.add(t.getMessage()); }
        }, e2, 14);
        // Waiting for termination shows that the loader shuts this executor down after the second
        // attempt too.
        assertTrue(e2.awaitTermination(9, TimeUnit.SECONDS));
        assertEquals("No package found for authority: fa", log.get(1));
    }

    @Test
    public void newSurfaceRequestSetsUpEncoderSession() {
        // The encoder factory tags each encoder with the current log size. The first encoder is
        // enc0, and after log.add(0) the next one is enc1.
        VideoRecorder rec = new VideoRecorder((x, s, p) -> {
            ErrorReporter e = new ErrorReporter();
            e.input = new SurfaceInput();
            ((SurfaceInput) e.input).surface = new Surface(new android.graphics.SurfaceTexture(1));
            e.tag = "enc" + log.size();
            return e;
        }, Runnable::run);
        SurfaceRequest a = new SurfaceRequest(new Size(4, 3)), b = new SurfaceRequest(new Size(4, 3));
        run(rec, a, SurfaceInfo.UPTIME, 16);
        assertEquals("enc0", ((ErrorReporter) rec.videoEncoder).tag);
        log.add(0);
        // A second surface request services the first request and creates a new encoder session in
        // state 5 bound to request b.
        run(rec, b, SurfaceInfo.REALTIME, 16);
        assertTrue(a.isServiced());
        assertEquals("enc1 5", ((ErrorReporter) rec.videoEncoder).tag + " " + rec.encoderSession.state);
        assertSame(b, rec.encoderSession.surfaceRequest);
        SessionCallback s = rec.encoderSession;
        s.state = 4;
        s.surfaceRequest = b = new SurfaceRequest(a.resolution);
        // Type 17, with the session in state 4 and holding the same request, keeps the existing
        // session.
        run(new RecorderController(rec), b, SurfaceInfo.UPTIME, 17);
        assertSame(s, rec.encoderSession);
        // In state 6 a new request is refused with IllegalStateException.
        s.state = 6;
        assertThrows(IllegalStateException.class, () -> run(new RecorderController(rec), new SurfaceRequest(a.resolution), null, 17));
    }

    @Test
    public void surfaceUpdateCancelOnlyOnMainThread() throws Exception {
        AtomicBoolean f = new AtomicBoolean();
        CollectorTarget c = new CollectorTarget();
        OutputSurface o = new OutputSurface(f, new completer.Completer(), c);
        c.builder.addCallback(o);
        c.outputSurfaces.add(o);
        // Runs the call on a worker thread. Off the main thread the cancellation is rejected and
        // the flag stays unset.
        Thread t = new Thread(() -> {
            try { run(f, c, o, 18); } catch (IllegalStateException e) { log.add(e.getMessage()); }
        });
        t.start();
        t.join();
        assertEquals(List.of("Surface update cancellation should only occur on main thread."), log);
        assertFalse(f.get());
        // On the main thread the flag is set, and the output surface is removed from both the
        // builder and the collector.
        run(f, c, o, 18);
        assertTrue(f.get() && c.builder.surfaces.isEmpty() && c.outputSurfaces.isEmpty());
    }

    @Test
    public void intentHandledThenTaskCompletes() {
        CompletableTask t = new CompletableTask(), u = new CompletableTask();
        // Type 19 hands the intent to the handler, and then t.i() reports true.
        run((intents.IntentHandler) i -> log.add(i.getAction()), new Intent("go"), t, 19);
        assertEquals(List.of("go"), log);
        assertTrue(t.i());
        // When the handler throws, the exception reaches the caller and u.i() still reports true,
        // as it does after success.
        assertThrows(IllegalStateException.class, () -> run((intents.IntentHandler) i -> { throw new IllegalStateException(); }, null, u, 19));
        assertTrue(u.i());
    }

    @Test
    public void audioCallbacksAreStored() {
        AudioSourceImpl s = new AudioSourceImpl();
        SequentialExecutor e = new SequentialExecutor(Runnable::run);
        DispatchingHandler c = new DispatchingHandler('a', 1);
        // Type 20 stores the callback. In state 4 a null callback keeps the stored one, while in
        // state 2 a null callback trips an assertion.
        run(s, e, c, 20);
        assertSame(c, s.callback);
        s.state = 4;
        run(s, e, null, 20);
        assertSame(c, s.callback);
        s.state = 2;
        assertThrows(AssertionError.class, () -> run(s, e, null, 20));
        AudioStreamImpl st = new AudioStreamImpl(new AudioRecord(1, 8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 1024));
        adapters.MultiCallbackAdapter cb = new adapters.MultiCallbackAdapter(0, null);
        // Type 21 registers a routing listener on the first call and reuses it on repeats. It
        // stores the executor, and once the stream has started it refuses with
        // IllegalStateException.
        run(new AudioStreamHolder(st), cb, e, 21);
        RoutingListener l = st.routingListener;
        run(new AudioStreamHolder(st), cb, e, 21);
        assertSame(l, st.routingListener);
        assertSame(e, st.callbackExecutor);
        st.started.set(true);
        assertThrows(IllegalStateException.class, () -> run(new AudioStreamHolder(st), cb, e, 21));
    }

    @Test
    public void viewTransitionEndsAndEffectCompletes() {
        FrameLayout g = new FrameLayout(ctx);
        View v = new View(ctx);
        androidx.fragment.app.SpecialEffectsOperation op = new androidx.fragment.app.SpecialEffectsOperation();
        androidx.fragment.app.FragmentAnimationEffect f = new androidx.fragment.app.FragmentAnimationEffect(new androidx.fragment.app.FragmentAnimationEffect.Info(op));
        op.effects.add(f);
        g.addView(v);
        // startViewTransition keeps a removed view attached to its parent until the transition
        // ends, as the getParent check shows.
        g.startViewTransition(v);
        g.removeView(v);
        assertSame(g, v.getParent());
        // Type 22 ends the view transition, which detaches the view, and completes the effect's
        // operation.
        run(g, v, f, 22);
        assertTrue(op.completed);
        assertNull(v.getParent());
    }

    @Test
    public void encoderErrorAndStopReachCallback() {
        Throwable cause = new Throwable();
        EncoderCallback cb = new EncoderCallback() {
            public void onEncodeStop() { log.add("stop"); }
            public void onEncodeError(EncodeException e) { log.add(e.getMessage()); log.add(e.getCause()); }
        };
        // The four-argument constructor reports an encode error to the callback with the given
        // message and cause.
        new MultiplexRunnable(cb, 3, "boom", cause).run();
        ErrorReporter enc = new ErrorReporter();
        // Type 26 reports a stop only when the encoder is in state 8. The first call, in the
        // default state, adds nothing, and the rejecting executor adds nothing and throws nothing.
        run(new CodecCallback(enc), (Executor) Runnable::run, cb, 26);
        run(new CodecCallback(enc), (Executor) r -> { throw new RejectedExecutionException(); }, cb, 26);
        enc.state = 8;
        run(new CodecCallback(enc), (Executor) Runnable::run, cb, 26);
        assertEquals(List.of("boom", cause, "stop"), log);
    }

    @Test
    public void stoppedCodecIsFlushedOrReset() throws Exception {
        ErrorReporter enc = new ErrorReporter();
        enc.codec = MediaCodec.createDecoderByType("audio/raw");
        enc.state = 2;
        enc.input = new SurfaceInput();
        // In state 2 with pending input, the codec is flushed and the runnable runs. The state 7
        // that the runnable sets is then replaced by 9.
        run(enc, new ArrayList<>(List.of(1)), (Runnable) () -> enc.state = 7, 24);
        assertTrue(enc.flushed);
        assertEquals(9, enc.state);
        enc.state = 8;
        enc.flushed = false;
        enc.sourceStopped = true;
        // In state 8 the runnable runs while the state is still 8. Afterwards the encoder moves to
        // state 1 and clears sourceStopped.
        run(enc, new ArrayList<>(), (Runnable) () -> log.add(enc.state), 24);
        assertEquals(List.of(8), log);
        assertEquals(1, enc.state);
        assertFalse(enc.sourceStopped);
    }

    @Test
    public void stateObserverGetsCurrentState() {
        StateObservable o = new StateObservable();
        o.state = Event.ACTIVE;
        ListenerRegistry l = log::add;
        Executor e = Runnable::run;
        // Type 25 registers the listener with its executor and delivers the current state right
        // away.
        run(o, l, e, 25);
        assertEquals(List.of(Event.ACTIVE), log);
        assertSame(e, o.listeners.get(l));
        // A null executor is rejected with NullPointerException.
        assertThrows(NullPointerException.class, () -> run(o, l, null, 25));
    }

    @Test
    public void surfaceViewTakesOrDeclinesRequest() {
        SurfaceViewPreview p = new SurfaceViewPreview(new SurfaceView(ctx));
        SurfaceCallback cb = p.surfaceCallback;
        SurfaceRequest a = new SurfaceRequest(new Size(4, 3)), b = new SurfaceRequest(new Size(4, 3));
        // Type 27 hands the request to the surface callback, which records its resolution as the
        // target size.
        run(p, a, null, 27);
        assertEquals(new Size(4, 3), cb.targetSize);
        cb.cancelPending = true;
        // With a cancel pending, a new request is declined. The callback keeps request a, b is
        // serviced with its completer done, and the pending cancel is cleared.
        run(p, b, null, 27);
        assertSame(a, cb.surfaceRequest);
        assertTrue(a.isServiced() && b.isServiced() && b.completer.isDone() && !cb.cancelPending);
    }

    @Test
    public void replayCaptureFailureIsLogged() {
        io.sentry.android.replay.ScreenshotRecorder r = new io.sentry.android.replay.ScreenshotRecorder(opts, Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888));
        r.contentChanged.set(true);
        r.lastCaptureSuccessful.set(true);
        // Without a window or view, type 28 clears both flags and does not capture.
        run(r, null, null, 28);
        assertFalse(r.contentChanged.get() || r.lastCaptureSuccessful.get());
        android.app.Activity a = org.robolectric.Robolectric.setupActivity(android.app.Activity.class);
        a.setContentView(new android.widget.TextView(a));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // The callback and the logger share the log, so the logged failure message and the
        // captured bitmap both land there in order.
        r.callback = log::add;
        run(r, a.getWindow(), a.getWindow().getDecorView(), 28);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(r.lastCaptureSuccessful.get());
        assertEquals(List.of("Failed to capture replay recording", r.screenshot), log);
        assertEquals(android.graphics.Color.BLACK, r.screenshot.getPixel(1, 58));
        android.graphics.RectF window = new android.graphics.RectF(0, 0, 320, 470);
        ((android.graphics.Matrix) ((kotlin.Lazy) r.scaleMatrix).getValue()).mapRect(window);
        assertEquals(new android.graphics.RectF(0, 0, 60, 60), window);
    }

    @Test
    public void taskFailureIsLoggedWithName() {
        // Type 99 runs the runnable. When it throws, a failure message naming the task is logged,
        // and a null runnable throws NullPointerException.
        run((Runnable) () -> log.add(1), opts, "a", 99);
        run((Runnable) () -> { throw new IllegalStateException(); }, opts, "b", 99);
        assertEquals(List.of(1, "Failed to execute task b"), log);
        assertThrows(NullPointerException.class, () -> run(null, opts, "c", 99));
    }
}
