/*
 * Exercises MultiDispatchTask, one class built from two operands and an int kind, whose entry
 * points behave differently depending on the kind and on the operand types. Each test builds tasks
 * through t, calls a single entry point such as createTrackInfos, applyToDatabase,
 * attachCompleter, then, onComplete or apply, and checks the effects on the collaborators it
 * passed in. The log list collects callback output within a test, and ctx is the Robolectric
 * application used wherever a Context is needed.
 */
package app.multitask;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.util.Size;
import android.view.*;
import camerasurface.*;
import completer.Completer;
import java.io.*;
import java.net.*;
import java.util.*;
import java.util.concurrent.atomic.AtomicReference;
import M6.CompletableTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import render.Pipeline;

@RunWith(RobolectricTestRunner.class)
public class MultiDispatchTaskTest {
    /**
     * JUnit creates a new instance for each test method, so every test starts with an empty log.
     */
    final List<Object> log = new ArrayList<>();
    final android.content.Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Shorthand whose argument order is first operand, second operand, then kind, matching the
     * constructor.
     */
    static MultiDispatchTask t(Object a, Object b, int kind) {
        return new MultiDispatchTask(a, b, kind);
    }

    @Test
    public void videoTracksAreCappedByTheSmallestTrackFillingTheViewport() {
        // Four tracks are used: two larger than or equal to the 1280x720 limit, one smaller, and
        // one whose size is unknown (-1).
        M5.TrackGroup g = new M5.TrackGroup(new j5.TrackFormat(1920, 1080), new j5.TrackFormat(1280, 720), new j5.TrackFormat(640, 360), new j5.TrackFormat(-1, -1));
        // The support array of zeros gives every track the same support level, so only the size
        // check decides isWithinMaxSize; the int[] {7} operand comes back as mixedMimeSupport.
        List<Object> out = t(new f6.TrackSelectionParameters(1280, 720, true), new int[] {7}, 25).createTrackInfos(0, g, new int[4]);
        d1.TrackGroup q = new d1.TrackGroup(new d1.Format(1920, 1080), new d1.Format(1280, 720), new d1.Format(640, 360), new d1.Format(-1, -1));
        // Repeats the same scenario with the parallel track types under kind 1 and
        // buildTrackInfos, which must give the same flags.
        List<Object> out2 = t(new D1.TrackSelectionParameters(1280, 720, true), new int[] {7}, 1).buildTrackInfos(0, q, new int[4]);
        String s = "", s2 = "";
        for (int i = 0; i < 4; i++) {
            s += ((f6.VideoTrackInfo) out.get(i)).isWithinMaxSize ? "y" : "n";
            s2 += ((D1.VideoTrackInfo) out2.get(i)).isWithinMaxSize ? "y" : "n";
        }
        // Traced against the 1280x720 limit: 1920x1080 is too large (n), 1280x720 and 640x360 fit
        // (y), and the -1x-1 track is rejected (n).
        assertEquals("nyyn", s);
        assertEquals(s, s2);
        assertEquals(7, ((f6.VideoTrackInfo) out.get(0)).mixedMimeSupport);
        // Only the fourth track gets support 4 here, and that value surfaces as formatSupport on
        // the entry at index 3; the string operand becomes selectedAudioLanguage.
        f6.TextTrackInfo text = (f6.TextTrackInfo) t(null, "en", 0).createTrackInfos(2, g, new int[] {0, 0, 0, 4}).get(3);
        D1.TextTrackInfo text2 = (D1.TextTrackInfo) t(null, "de", 0).buildTrackInfos(2, q, new int[4]).get(3);
        // Folds four checks into one string: language and support from the first family, then
        // language and trackIndex 3 from the second.
        assertEquals("en 4 de 3", text.selectedAudioLanguage + " " + text.formatSupport + " " + text2.selectedAudioLanguage + " " + text2.trackIndex);
    }

    @Test
    public void eventStoreLoadsDeletesAndCountsDrops() {
        // The in-memory database is handed to the store before any insert, so creating the store
        // must leave the events, event_metadata and log_event_dropped tables in place for the raw
        // SQL below.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        f5.SQLiteEventStore st = new f5.SQLiteEventStore(db, new f5.EventStoreConfig(3));
        // Rows get row ids 1 to 4 with priorities 0, 2, 1 and 2 in that order.
        for (int p : new int[] {0, 2, 1, 2}) {
            db.execSQL("INSERT INTO events (backend_name, priority, transport_name) VALUES ('b', ?, 't')", new Object[] {p});
        }
        // Attaches one metadata pair to row 2, which is expected to come back first.
        db.execSQL("INSERT INTO event_metadata VALUES (2, 'k', 'v')");
        List<?> ev = (List<?>) t(st, new Y4.TransportContext("b", V4.Priority.HIGHEST), 0).applyToDatabase(db);
        String ids = "";
        for (Object e : ev) ids += ((f5.PersistedEvent) e).rowId;
        // For the HIGHEST context, the expected order is rows 2 and 4 and then row 1, while row 3
        // is left out.
        assertEquals("241", ids);
        assertEquals(Map.of("k", "v"), ((f5.PersistedEvent) ev.get(0)).eventInternal.metadata);
        e5.EventUploader up = new e5.EventUploader(st, st);
        // Deleting an empty list must be a no-op that does not fail.
        t(up, List.of(), 22).execute();
        // Deleting the first two loaded events (rows 2 and 4) leaves two rows in the table.
        t(up, ev.subList(0, 2), 22).execute();
        assertEquals(2, DatabaseUtils.queryNumEntries(db, "events"));
        // The map is mutable and reused, so running the drop-recording task twice adds 4 twice for
        // a stored total of 8.
        HashMap<String, Integer> drops = new HashMap<>(Map.of("src", 4));
        t(up, drops, 0).execute();
        t(up, drops, 0).execute();
        assertEquals(8, DatabaseUtils.longForQuery(db, "SELECT events_dropped_count FROM log_event_dropped WHERE reason = 5", null));
        db.close();
    }

    @Test
    public void imageAvailableForwardsReader() {
        E.SafeCloseImageReaderProxy r = new E.SafeCloseImageReaderProxy();
        io.sentry.ForwardingImageReader r2 = new io.sentry.ForwardingImageReader();
        // Both reader variants must hand the reader itself to the listener, not the null image
        // argument, so log ends up holding r and then r2.
        t(r, (G.ImageAvailableListener) log::add, 4).onImageAvailable(null);
        t(r2, (G.ImageAvailableListener) log::add, 0).onImageAvailable(null);
        assertEquals(List.of(r, r2), log);
    }

    @Test
    public void cameraCompletersAreAttached() throws Exception {
        // Runnable::run executes submitted work on the calling thread, which makes the
        // initialisation finish before attachCompleter returns.
        E.CameraRuntime cam = new E.CameraRuntime(ctx, Runnable::run);
        Completer c = new Completer(), c2 = new Completer(), c3 = new Completer();
        assertEquals("CameraX initInternal", t(cam, ctx, 3).attachCompleter(c));
        SurfaceRequest rq = new SurfaceRequest(new Size(4, 3));
        AtomicReference<Object> ref = new AtomicReference<>();
        // The returned tag embeds the request's hashCode, and the completer itself is stored into
        // ref.
        assertEquals("SurfaceRequest-surface-recreation(" + rq.hashCode() + ")", t(rq, ref, 5).attachCompleter(c2));
        assertSame(c2, ref.get());
        assertEquals("ProcessCameraProvider-initializeCameraX", t(new V.ProcessCameraProvider(), cam, 13).attachCompleter(c3));
        // The completer for kind 13 is completed with the camera runtime that was passed as the
        // second operand.
        assertSame(cam, c3.get());
    }

    @Test
    public void streamUpdateObserverIsRemovedWhenCompleterEnds() {
        cameraimpl.CollectorTarget st = new cameraimpl.CollectorTarget();
        Completer c = new Completer();
        Object s = t(new W.VideoCapture(), st, 14).attachCompleter(c);
        String key = "androidx.camera.video.VideoCapture.streamUpdate";
        // The tag is the stream-update key followed by the completer's hashCode in hex, for
        // example key[0x1a2b].
        assertEquals(String.format("%s[0x%x]", key, c.hashCode()), s);
        // The same hashCode is stored under that key in the builder's tag map.
        assertEquals(c.hashCode(), st.builder.tags.tagMap.get(key));
        video.OutputSurface o = (video.OutputSurface) st.builder.surfaces.get(0);
        // Completing the completer must mark the output surface complete and remove it from the
        // builder, so the observer does not outlive the completer.
        c.set(null);
        assertTrue(o.complete.get() && st.builder.surfaces.isEmpty());
    }

    @Test
    public void textureViewProvidesSurface() throws Exception {
        g0.TextureViewPreview tv = new g0.TextureViewPreview();
        tv.surfaceRequest = new SurfaceRequest(new Size(4, 3));
        Surface sf = new Surface(new SurfaceTexture(0));
        Completer c = new Completer();
        // The tag string includes both the request and the surface, and the completer later yields
        // 0.
        assertEquals("provideSurface[request=" + tv.surfaceRequest + " surface=" + sf + "]", t(tv, sf, 0).attachCompleter(c));
        assertEquals(0, c.get());
        assertTrue(tv.surfaceRequest.isServiced());
    }

    @Test
    public void tokenLoginOutcomes() {
        I4.LoginClient lc = new I4.LoginClient();
        I4.LoginScreen screen = new I4.LoginScreen();
        screen.progressBar = new View(ctx);
        lc.backgroundProcessingListener = new Y7.BackgroundProcessingListener(screen);
        I4.GetTokenLoginHandler h = new I4.GetTokenLoginHandler(lc);
        h.getTokenClient = new A4.GetTokenClient();
        // A mutable set is used because a successful reply removes the granted permissions from
        // it.
        I4.LoginRequest rq = new I4.LoginRequest(new HashSet<>(Set.of("email", "x")));
        Bundle b = new Bundle();
        b.putStringArrayList("com.facebook.platform.extra.PERMISSIONS", new ArrayList<>(List.of("email")));
        // The reply grants only "email", so "x" remains requested and is logged as
        // new_permissions; the progress bar is hidden and the token client is released.
        t(h, rq, 0).completed(b);
        assertEquals(Set.of("x"), rq.requestedPermissions);
        assertEquals("x", h.loggingExtras.get("new_permissions"));
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        assertNull(h.getTokenClient);
        // Neither a null reply nor a request for "openid" alone may throw.
        t(h, rq, 0).completed(null);
        t(h, new I4.LoginRequest(Set.of("openid")), 0).completed(b);
        b.putStringArrayList("com.facebook.platform.extra.PERMISSIONS", new ArrayList<>(List.of("x")));
        // A reply that grants every remaining permission but carries no access token is rejected
        // with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> t(h, rq, 0).completed(b));
        b.putString("com.facebook.platform.extra.ACCESS_TOKEN", "tk");
        // With a token but no user id, the handler sets handlerIndex to 4 and shows the progress
        // bar again.
        t(h, rq, 0).completed(b);
        assertEquals(4, lc.handlerIndex);
        assertEquals(View.VISIBLE, screen.progressBar.getVisibility());
        b.putString("com.facebook.platform.extra.USER_ID", "u");
        // Once the user id is present as well, the reply bundle itself becomes the client's
        // result.
        t(h, rq, 0).completed(b);
        assertSame(b, lc.result);
    }

    @Test
    public void rendererFormatFollowsRequest() {
        Pipeline p = new Pipeline();
        // The session must be initialised and owned by the current thread; clearing glThread later
        // makes the same call throw.
        p.session.initialized.set(true);
        p.session.glThread = Thread.currentThread();
        p.session.textureId = 9;
        SurfaceRequest rq = new SurfaceRequest(new Size(4, 3));
        rq.dynamicRange = new DynamicRange(3, 10);
        t(p, rq, 0).onTransformationInfoUpdate(new E.TransformationInfo(true));
        // A true transformation flag selects the YUV program and binds texture 9; false switches
        // back to DEFAULT.
        assertEquals(S.InputFormat.YUV + " 9", p.session.programFormat + " " + p.session.boundTextureId);
        t(p, rq, 0).onTransformationInfoUpdate(new E.TransformationInfo(false));
        assertEquals(S.InputFormat.DEFAULT, p.session.programFormat);
        p.session.glThread = null;
        assertThrows(IllegalStateException.class, () -> t(p, rq, 0).onTransformationInfoUpdate(new E.TransformationInfo(true)));
    }

    @Test
    public void fetchTasksUpdateCacheAndPrefs() throws Exception {
        W7.RequestDeduplicator reg = new W7.RequestDeduplicator();
        reg.tokenRequests.put("k", 1);
        CompletableTask ok = A6.TaskUtils.forResult(2), bad = new CompletableTask(), thr = new CompletableTask();
        bad.setException(new Exception("x"));
        thr.setException(new Z7.FetchThrottledException("t"));
        // The deduplicator returns the task it was given and drops the pending entry for "k".
        assertSame(ok, t(reg, "k", 16).then(ok));
        assertTrue(reg.tokenRequests.isEmpty());
        SharedPreferences sp = ctx.getSharedPreferences("f", 0);
        a8.ConfigFetchHandler fh = new a8.ConfigFetchHandler(new a8.ConfigMetadataClient(sp));
        t(fh, new Date(5), 19).then(ok);
        // A successful fetch stores status -1 and the fetch time from the Date operand, so Date(5)
        // gives 5.
        assertEquals("-1 5", sp.getInt("last_fetch_status", 0) + " " + sp.getLong("last_fetch_time_in_millis", 0));
        t(fh, null, 19).then(thr);
        // A throttling failure is recorded as status 2, and any other failure as status 1.
        assertEquals(2, sp.getInt("last_fetch_status", 0));
        t(fh, null, 19).then(bad);
        assertEquals(1, sp.getInt("last_fetch_status", 0));
        // Registers the default app instance and writes remote_config.json in the files directory
        // before the kind 20 continuation reads them.
        new firebaseapp.AppInstance(ctx, "[DEFAULT]", Map.of());
        java.nio.file.Files.writeString(new File(ctx.getFilesDir(), "remote_config.json").toPath(), "{\"k\":\"v\"}");
        a8.ConfigContainer c = (a8.ConfigContainer) ((CompletableTask) t(fh, new HashMap<>(), 20).then(ok)).f();
        // The loaded container holds k=v, and its fetch time equals the last fetch time written to
        // preferences.
        assertEquals("v " + c.fetchTimeMillis, c.configs.get("k") + " " + sp.getLong("last_fetch_time_in_millis", 0));
    }

    /**
     * The fake connection never touches the network: it returns a fixed code and body, serves the
     * same body from the error stream so error replies can be read, and makes connect and
     * disconnect no-ops.
     */
    static HttpURLConnection conn(int code, String body) throws Exception {
        return new HttpURLConnection(new URL("http://h.test")) {
            public int getResponseCode() { return code; }
            public InputStream getInputStream() { return new ByteArrayInputStream(body.getBytes()); }
            public InputStream getErrorStream() { return getInputStream(); }
            public void disconnect() {}
            public boolean usingProxy() { return false; }
            public void connect() {}
        };
    }

    @Test
    public void realtimeStreamConnectionOutcomes() throws Exception {
        SharedPreferences sp = ctx.getSharedPreferences("rt", 0);
        a8.ConfigRealtimeHttpClient k = new a8.ConfigRealtimeHttpClient(new a8.ConfigMetadataClient(sp));
        k.listeners.add(e -> log.add(e.getMessage()));
        CompletableTask fail = new CompletableTask();
        fail.setException(new Exception());
        // A failed connection task increases the stored failed-stream count to 1.
        t(k, fail, 0).then(null);
        assertEquals(1, sp.getInt("num_failed_realtime_streams", 0));
        t(k, A6.TaskUtils.forResult(conn(200, "{}")), 0).then(null);
        // The default of 9 shows that a 200 reply writes the count back as 0 rather than removing
        // it, and it also resets the retry budget to 7.
        assertEquals(0, sp.getInt("num_failed_realtime_streams", 9));
        assertEquals(7, k.httpRetriesRemaining);
        // A 403 reply passes its error message to the listeners as an exception message and stops
        // the connection.
        t(k, A6.TaskUtils.forResult(conn(403, "{\"error\":{\"message\":\"no\"}}")), 0).then(null);
        assertEquals(List.of("no"), log);
        assertFalse(k.connectionRunning);
    }

    @Test
    public void jsonNumberTriesIntThenDoubleThenLong() throws Exception {
        io.sentry.JsonObjectReader r = new io.sentry.JsonObjectReader(new io.sentry.vendor.gson.stream.JsonNumberReader(new StringReader("12 1.5 x")));
        // Values are compared as boxed objects, so "12" must come back as an Integer and "1.5" as
        // a Double; "x" throws NumberFormatException.
        assertEquals(12, t(new C1.JsonObjectDeserializer(), r, 0).nextValue());
        assertEquals(1.5, t(new C1.JsonObjectDeserializer(), r, 0).nextValue());
        assertThrows(NumberFormatException.class, () -> t(new C1.JsonObjectDeserializer(), r, 0).nextValue());
        io.sentry.JsonObjectReader e = new io.sentry.JsonObjectReader(new io.sentry.vendor.gson.stream.JsonNumberReader(new StringReader("")));
        // An empty stream fails with IOException instead of returning a value.
        assertThrows(IOException.class, () -> t(new C1.JsonObjectDeserializer(), e, 0).nextValue());
    }

    @Test
    public void resumeClearsPendingFlag() {
        B.PendingResumeFlag g = new B.PendingResumeFlag();
        g.resumePending = true;
        A1.SafeContinuation z = new A1.SafeContinuation();
        F9.Outcome r = new F9.Outcome(1, null);
        // Resuming clears the pending flag and forwards the outcome unchanged to the continuation.
        t(g, z, 0).resumeWith(r);
        assertFalse(g.resumePending);
        assertSame(r, z.result);
    }

    @Test
    public void componentsAreCreated() {
        // The container returns ctx when asked for Context and "dep" for any other type.
        x.ComponentContainer c = type -> type == android.content.Context.class ? ctx : "dep";
        // Kind 17 builds a LibraryVersion from the name operand and the extractor applied to the
        // context, here the package name.
        Y7.LibraryVersion v = (Y7.LibraryVersion) t("lib", (Y7.VersionExtractor) x -> x.getPackageName(), 17).create(c);
        assertEquals("lib " + ctx.getPackageName(), v.name + " " + v.version);
        // Kind 0 runs the component factory against the container, which asks for String and gets
        // "dep".
        assertEquals("dep", t("n", new n7.Component(x -> x.get(String.class)), 0).create(c));
    }

    @Test
    public void messagingReplyAndIntentFinish() {
        messaging.MethodResult res = new messaging.MethodResult() {
            public void success(Object r) { log.add(r); }
            public void error(String c, String m, Object d) { log.add(c + m); log.add(d); }
            public void notImplemented() {}
        };
        CompletableTask bad = new CompletableTask();
        bad.setException(new Exception("b"));
        t(new messaging.MessagingPlugin(), res, 10).onComplete(A6.TaskUtils.forResult(3));
        t(new messaging.MessagingPlugin(), res, 10).onComplete(bad);
        // Success forwards the result 3; a failure calls error with a fixed code prefix joined to
        // the message "b", plus a details map with code "unknown".
        assertEquals(List.of(3, "firebase_messagingb", Map.of("code", "unknown", "message", "b")), log);
        W7.EnhancedIntentService svc = new W7.EnhancedIntentService();
        svc.runningTasks = 1;
        // With one running task, this completion ends the last task and stops the service.
        t(svc, null, 0).onComplete(null);
        assertTrue(svc.stopped);
    }

    @Test
    public void cachedConfigIsReplaced() {
        a8.ConfigCacheClient cache = new a8.ConfigCacheClient();
        a8.ConfigContainer cfg = new a8.ConfigContainer(null, 1);
        CompletableTask r = t(cache, cfg, 0).thenOnSuccess(null);
        assertSame(cfg, r.f());
        assertSame(cfg, cache.cachedContainerTask.f());
        // Both tasks yield cfg, but the cache holds its own task and not the one returned to the
        // caller.
        assertNotSame(r, cache.cachedContainerTask);
    }

    @Test
    public void snapshotGoesToPipelineWhenReady() throws Exception {
        U.VirtualCameraAdapter ad = new U.VirtualCameraAdapter();
        G.StreamSharing node = new G.StreamSharing(new Q.MultiplexAsyncFunction(6, ad));
        // Any option other than JPEG quality throws, so the capture path may read only that
        // option.
        ArrayList<G.CaptureConfig> cfg = new ArrayList<>(List.of(new G.CaptureConfig(key -> {
            if (key.equals(G.CaptureConfig.OPTION_JPEG_QUALITY)) return 80;
            throw new IllegalArgumentException();
        })));
        futures.ListenableResult f = t(node, cfg, 0).apply(null);
        // With no sharing node, the future fails, and its cause carries the not-ready message.
        assertEquals("Failed to take picture: pipeline is not ready.", assertThrows(Exception.class, f::get).getCause().getMessage());
        Pipeline p = new Pipeline();
        ad.sharingNode = new o6.MultiValueHolder(null, p, null, 0);
        f = t(node, cfg, 0).apply(null);
        Q.PendingSnapshot snap = (Q.PendingSnapshot) p.pendingSnapshots.get(0);
        // The queued snapshot carries quality 80 from the config and rotation 0.
        assertEquals("80 0", snap.jpegQuality + " " + snap.rotation);
        p.frameSize = new Size(4, 3);
        // The frame is only delivered after frameSize is set, and it completes the future with
        // JPEG bytes whose width is 4.
        p.onFrameAvailable(new SurfaceTexture(0));
        byte[] jpeg = (byte[]) f.get();
        assertEquals(4, android.graphics.BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
        // Only the first capture config is used, so an empty list fails with
        // IndexOutOfBoundsException.
        assertThrows(IndexOutOfBoundsException.class, () -> t(node, new ArrayList<>(), 0).apply(null));
    }
}
