/*
 * Tests DispatchingHandler, whose many constructor overloads, several with a leading integer that
 * differs per test, give it very different roles: loading debug-meta files, pooling bitmap
 * decoders, posting renderer events, observing live data, completing futures and capture requests,
 * replying on method channels, trimming stack traces, a login bridge, key parameters, codec
 * creation and installation storage. Most tests build a handler for one role, call its callback
 * methods directly and check the side effects on the objects passed in. Channel tests encode calls
 * with JsonCodec and decode replies with dec; fb builds a handler bound to a started activity for
 * the login calls, and call routes its replies into out and got.
 */
package io.sentry.internal.debugmeta;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import activity.HostActivity;
import android.app.Application;
import android.content.*;
import android.graphics.*;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.*;
import android.widget.EditText;
import androidx.lifecycle.MutableLiveData;
import app.core.ProfileStore;
import app.core.UserProfile;
import capture.*;
import channel.*;
import com.facebook.FacebookActivity;
import completer.*;
import core.CaptureException;
import io.sentry.ILogger;
import io.sentry.ValueHolder;
import java.io.*;
import java.lang.reflect.Proxy;
import java.net.*;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.util.*;
import java.util.concurrent.*;
import loader.SourceGenerator;
import manifest.Manifest;
import media.codec.AsyncAdapterOwner;
import media.codec.Configuration;
import model.LoadData;
import nodes.CaptureNode;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import playback.*;
import queues.DataHolder;
import replies.ReplyResult;
import social.*;
import surface.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchingHandlerTest {
    /**
     * Holds the debug-meta properties file for the class loader below.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * A logger proxy that answers every call with null, so logging has no effect.
     */
    static final ILogger LOG = (ILogger) Proxy.newProxyInstance(ILogger.class.getClassLoader(), new Class[] {ILogger.class}, (p, m, a) -> null);
    final Application ctx = RuntimeEnvironment.getApplication();
    /**
     * got collects callback arguments and reply buffers in order; out holds the last encoded
     * reply.
     */
    final List<Object> got = new ArrayList<>();
    ByteBuffer out;

    static Object dec(ByteBuffer b) {
        // rewind moves the buffer back to its start so a reply that was just written can be
        // decoded.
        return JsonCodec.INSTANCE.decode(b.rewind());
    }

    /** Calls h with a channel's ReplyResult; returns the decoded reply or null. */
    Object call(DispatchingHandler h, String method, Object args) {
        // Cleared first so that a call which never replies yields null instead of a stale reply.
        out = null;
        // The reply sink both appends the buffer to got and keeps it in out.
        h.onMethodCall(new MethodCall(method, args), new ReplyResult(new DispatchingHandler(new MethodChannel(null, "c", JsonCodec.INSTANCE, null), null, 0), b -> got.add(out = b), 1));
        // A success reply decodes as a list whose first element is the result.
        return out == null ? null : ((List) dec(out)).get(0);
    }

    @Test
    public void debugMetaSkipsMalformedFiles() throws Exception {
        File d = tmp.newFolder(), f = new File(d, "sentry-debug-meta.properties");
        Files.write(f.toPath(), "id=7".getBytes());
        DispatchingHandler h = new DispatchingHandler(LOG);
        // A class loader with a null parent sees only the temporary folder, so this is the only
        // properties file found.
        h.secondary = new URLClassLoader(new URL[] {d.toURI().toURL()}, null);
        // The result is a list of Properties; the first holds id 7.
        assertEquals("7", ((Properties) h.loadDebugMeta().get(0)).get("id"));
        Files.write(f.toPath(), "id=\\u12".getBytes());
        assertNull(h.loadDebugMeta());
    }

    @Test
    public void decoderPoolIgnoresDoubleRelease() throws Exception {
        DispatchingHandler h = new DispatchingHandler(27, (byte) 0);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // A real 2 by 2 PNG is needed to create a decoder to place in the pool.
        BitmapRegionDecoder d = BitmapRegionDecoder.newInstance(png.toByteArray(), 0, png.size(), false);
        ((Map) h.secondary).put(d, false);
        ((Semaphore) h.primary).release();
        // With the decoder entered in the map and one permit released, acquire returns that
        // decoder.
        assertSame(d, h.acquireDecoder());
        DispatchingHandler.releaseDecoder(h, d);
        // A second release of the same decoder adds no permit, so exactly one remains.
        DispatchingHandler.releaseDecoder(h, d);
        assertEquals(1, ((Semaphore) h.primary).availablePermits());
        DispatchingHandler.drainPool(h);
        // Draining removes every pooled decoder.
        assertTrue(DispatchingHandler.isPoolEmpty(h));
    }

    @Test
    public void rendererEventsArePosted() {
        // The listener records codec events and the counters passed when disabled.
        RendererListener l = new RendererListener() {
            public void onCodecEvent(CodecOwner o) { got.add(o); }
            public void onDisabled(decodestats.DecoderCounters c) { got.add(c); }
        };
        DispatchingHandler h = new DispatchingHandler(l, new Handler(Looper.getMainLooper()), 0);
        CodecOwner o = new CodecOwner();
        decodestats.DecoderCounters c = new decodestats.DecoderCounters();
        h.postToHandler(o);
        h.dispatchListener(c);
        // With a null handler the event is dropped, so o is expected only once.
        new DispatchingHandler(l, null, 0).postToHandler(o);
        // Posted work runs only when the main looper idles, which keeps o before c in the expected
        // order.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(o, c), got);
    }

    @Test
    public void observersGetValuesUntilRemoved() throws Exception {
        DispatchingHandler h = new DispatchingHandler(3, (byte) 0);
        MutableLiveData<Object> data = (MutableLiveData<Object>) h.primary;
        // No value has been set, so the future fails.
        assertThrows(ExecutionException.class, () -> h.getFuture().get());
        data.setValue("a");
        assertEquals("a", h.getFuture().get());
        observable.Observer o = got::add;
        h.addListener(Runnable::run, o);
        // Each add delivers the current value at once, so "a" arrives twice, yet "b" arrives only
        // once, so the repeat add does not double later deliveries.
        h.addListener(Runnable::run, o);
        data.setValue("b");
        h.removeListener(o);
        // The observer was removed, so "c" never reaches it.
        data.setValue("c");
        assertEquals(List.of("a", "a", "b"), got);
    }

    @Test
    public void surfaceRequestCancelsOrCompletes() throws Exception {
        Completer c = new Completer();
        CompleterFuture f = new CompleterFuture();
        DispatchingHandler h = new DispatchingHandler(11, c, f, false);
        // A cancellation completes the future and leaves the completer open.
        h.onError(new core.CanceledException("x"));
        assertTrue(f.isDone() && !c.isDone());
        // Any other error completes the completer with null.
        h.onError(new IOException());
        assertNull(c.get());
        // A result is not expected for this kind and throws.
        assertThrows(IllegalStateException.class, () -> h.onResult(null));
    }

    @Test
    public void abortClearsOnlyCurrentRequest() {
        CaptureNode n = new CaptureNode();
        CaptureRequest r = new CaptureRequest(1);
        ValueHolder v = new ValueHolder();
        v.second = "cb";
        n.currentRequest = r;
        n.payload = v;
        // Request 2 is not the node's current request, so the error leaves the node as it was.
        new DispatchingHandler(12, new CaptureRequest(2), n, false).onError(new Exception());
        assertSame(r, n.currentRequest);
        // The matching request clears the current request and the payload's second value.
        new DispatchingHandler(12, r, n, false).onError(new Exception());
        assertNull(n.currentRequest);
        assertNull(v.second);
    }

    @Test
    public void submitErrorsReachTheNode() {
        CaptureNode n = new CaptureNode();
        // Node callbacks append each reported capture error to got.
        n.payload = new NodeCallbacks(got::add);
        int[] done = {0};
        ValueHolder v = new ValueHolder();
        // One capture stage whose id is 7, used as the request id in reported errors.
        v.first = new ArrayList<>(List.of((observable.CaptureStage) () -> 7));
        v.second = new CaptureInfo();
        DispatchingHandler h = new DispatchingHandler(13, v, new Submission(() -> done[0]++, n), false);
        h.onResult(null);
        // A plain IOException is wrapped into a CaptureError for request 7 with a CaptureException
        // of code 2.
        h.onError(new IOException());
        CaptureException e = new CaptureException(1, "y", null);
        // A CaptureException is passed on unchanged.
        h.onError(e);
        ((CaptureInfo) v.second).closed = true;
        // Once the capture info is closed, this error is not reported, so two errors remain.
        h.onError(e);
        // The four calls run the completion runnable three times in total.
        assertEquals(3, done[0]);
        CaptureError first = (CaptureError) got.get(0);
        assertEquals(7, first.requestId);
        assertEquals(2, first.exception.code);
        assertSame(e, ((CaptureError) got.get(1)).exception);
        assertEquals(2, got.size());
    }

    @Test
    public void outputIsAttachedOrClosed() {
        ProcessorSurface p = new ProcessorSurface(Runnable::run);
        DataHolder dh = new DataHolder(null);
        dh.primary = p;
        DispatchingHandler h = new DispatchingHandler(21, new OutConfig(2), dh, false);
        SurfaceOutput a = () -> got.add("a"), b = () -> got.add("b");
        // While the processor is not released, the output is attached to it.
        h.onResult(a);
        p.released.set(true);
        // After release, the new output is not attached and its one method is called instead,
        // adding "b".
        h.onResult(b);
        assertEquals(List.of(a), p.outputs);
        assertEquals(List.of("b"), got);
        // A cancellation and another error are each logged under SurfaceProcessorNode; the
        // messages name the video capture target.
        h.onError(new CancellationException());
        h.onError(new IOException());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SurfaceProcessorNode");
        assertTrue(logs.get(0).msg.contains("VideoCapture"));
        assertTrue(logs.get(1).msg.endsWith("Target: VIDEO_CAPTURE"));
    }

    @Test
    public void otherKindsComplete() throws Exception {
        Completer c = new Completer(), c2 = new Completer();
        core.ResultValue v = new core.ResultValue();
        // A result completes the completer with the held value.
        new DispatchingHandler(25, c, v, false).onResult(null);
        assertSame(v, c.get());
        IOException e = new IOException();
        // An error fails the completer with that exception as the cause.
        new DispatchingHandler(25, c2, v, false).onError(e);
        assertSame(e, assertThrows(ExecutionException.class, c2::get).getCause());
    }

    @Test
    public void fetchResultCachedOrHandedOn() {
        SourceGenerator g = new SourceGenerator(new SourceGenerator.Helper("disk"::equals), new SourceGenerator.Callback() {
            public void onDataFetcherFailed(Object k, Exception e, LoadData.Fetcher f, Object ds) { got.add(e); }
            public void onDataFetcherReady(Object k, Object d, LoadData.Fetcher f, Object ds, Object ak) { got.add(k + "" + d); }
            public void reschedule() { got.add("re"); }
        });
        LoadData ld = new LoadData("k", () -> "disk");
        DispatchingHandler h = new DispatchingHandler(0, ld, g, false);
        // The generator's current load is not ld yet, so this result is ignored.
        h.onSuccess("stale");
        g.loadData = ld;
        // The fetcher's source passes the helper predicate, so non-null data is stored for caching
        // and the generator reschedules.
        h.onSuccess("d");
        // Null data is handed on as ready straight away, giving "knull".
        h.onSuccess(null);
        Exception e = new Exception();
        // A failure goes to onDataFetcherFailed with the same exception.
        h.onFailure(e);
        assertEquals(List.of("re", "knull", e), got);
        assertEquals("d", g.dataToCache);
    }

    @Test
    public void channelCallsReachTheHandler() {
        dart.DeviceClient dc = new dart.DeviceClient();
        MethodChannel ch = new MethodChannel(dc, "c", JsonCodec.INSTANCE, null);
        // The handler throws for "boom" and otherwise replies with argument x.
        ch.setHandler((call, r) -> {
            if (call.method.equals("boom")) throw new IllegalStateException("bad");
            r.success(call.argument("x"));
        });
        // A call is a map of method and args; a success reply decodes as a one-element list.
        dc.send("c", JsonCodec.INSTANCE.encode(Map.of("method", "echo", "args", Map.of("x", 5))).rewind(), b -> out = b);
        assertEquals(List.of(5), dec(out));
        dc.send("c", JsonCodec.INSTANCE.encode(Map.of("method", "boom")).rewind(), b -> out = b);
        // A thrown exception becomes an error reply that begins with "error" and the exception
        // message.
        assertEquals(List.of("error", "bad"), ((List) dec(out)).subList(0, 2));
    }

    @Test
    public void replyIsEncoded() {
        ValueHolder v = new ValueHolder();
        engine.ChannelState st = new engine.ChannelState();
        st.codec = JsonCodec.INSTANCE;
        v.second = st;
        // onMessage encodes the value with the channel state's codec and passes the bytes to the
        // reply.
        new DispatchingHandler(0, (messaging.BinaryReply) b -> out = b, v, false).onMessage("hi");
        assertEquals("hi", dec(out));
    }

    @Test
    public void configAckRemovesGeneration() {
        replies.ConfigGeneration g1 = new replies.ConfigGeneration(1), g2 = new replies.ConfigGeneration(2);
        DataHolder dh = new DataHolder(null);
        dh.primary = new ConcurrentLinkedQueue<>(List.of(g1, g2));
        // Acknowledging g1 removes it and leaves g2 queued.
        new DispatchingHandler(5, g1, dh, false).onMessage(null);
        assertEquals(List.of(g2), new ArrayList<>((Collection) dh.primary));
        new DispatchingHandler(5, g2, dh, false).onMessage(null);
        assertTrue(((Collection) dh.primary).isEmpty());
        // Exactly one entry is logged under SettingsChannel across the two acknowledgements.
        assertEquals(1, ShadowLog.getLogsForTag("SettingsChannel").size());
    }

    @Test
    public void longTracesAreTrimmed() {
        // The only strategy halves the trace.
        DispatchingHandler h = new DispatchingHandler(new stacktrace.TrimmingStrategy[] {t -> Arrays.copyOf(t, t.length / 2)});
        StackTraceElement[] small = new StackTraceElement[1024];
        // A trace of 1024 elements is returned as the same array.
        assertSame(small, h.trimStackTrace(small));
        // 2000 halves to 1000.
        assertEquals(1000, h.trimStackTrace(new StackTraceElement[2000]).length);
        // 3000 halves to 1500, still above 1024, so the result is cut to 1024.
        assertEquals(1024, h.trimStackTrace(new StackTraceElement[3000]).length);
    }

    @Test
    public void webDialogCompletes() {
        login.WebLoginHandler w = new login.WebLoginHandler();
        Bundle b = new Bundle();
        // The login request's bundle is handed to the web handler as its result.
        new DispatchingHandler(0, w, new I4.LoginRequest(new HashSet()), false).handleLoginRequest(b, null);
        assertSame(b, w.result);
        // A null login request throws.
        assertThrows(NullPointerException.class, () -> new DispatchingHandler(0, w, null, false).handleLoginRequest(b, null));
    }

    DispatchingHandler fb() {
        // The host activity is set as secondary so login calls can start activities from it.
        DispatchingHandler h = new DispatchingHandler(new nodes.ResultHolder(0, null));
        h.secondary = Robolectric.buildActivity(HostActivity.class).setup().get();
        return h;
    }

    @Test
    public void logInStartsFacebookActivity() {
        DispatchingHandler h = fb();
        Map args = Map.of("permissions", List.of("email"));
        // Without the login activity registered in the package manager, logIn throws.
        assertThrows(request.SdkException.class, () -> call(h, "logIn", args));
        shadowOf(ctx.getPackageManager()).addActivityIfNotPresent(new ComponentName(ctx, FacebookActivity.class));
        call(h, "logIn", args);
        // The reply decoded after the registered call carries INTERRUPTED.
        assertEquals("INTERRUPTED", ((List) dec(out)).get(0));
        Intent i = shadowOf((HostActivity) h.secondary).getNextStartedActivityForResult().intent;
        I4.LoginRequest r = i.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // openid is always added to the requested permissions, so "email" becomes email plus
        // openid.
        assertEquals(Set.of("email", "openid"), r.requestedPermissions);
        // The request asks for an S256 code challenge.
        assertEquals(login.ChallengeMethod.S256, r.challengeMethod);
        // A result callback is registered under request code 0xface.
        assertTrue(app.sdk.CallbackRegistry.callbacks.containsKey(0xface));
    }

    @Test
    public void loginResultAnswersTheWaitingCall() {
        DispatchingHandler h = fb();
        shadowOf(ctx.getPackageManager()).addActivityIfNotPresent(new ComponentName(ctx, FacebookActivity.class));
        org.robolectric.shadows.ShadowActivity a = shadowOf((HostActivity) h.secondary);
        List<Object> r = new ArrayList<>();
        // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED; 5 is any other code.
        for (int code : new int[] {-1, 0, 5}) {
            call(h, "logIn", Map.of("permissions", List.of()));
            a.receiveResult(a.getNextStartedActivityForResult().intent, code, new Intent().putExtra("access_token", "t"));
            r.add(((List) dec(out)).get(0));
        }
        // An OK result replies with a map holding the access token.
        assertEquals("t", ((Map) r.get(0)).get("token"));
        // A cancelled result replies with status Cancel.
        assertEquals("Cancel", ((Map) r.get(1)).get("status"));
        // Any other code replies FAILED, and got holds one reply buffer per call, three in all.
        assertEquals(List.of("FAILED", 3), List.of(r.get(2), got.size()));
    }

    @Test
    public void logOutAndExpressLogIn() {
        DispatchingHandler h = fb();
        TokenStore.Companion.getInstance().setCurrentToken(new SessionToken("t", "u", new Date(), Set.of(), Set.of()), true);
        ProfileStore.companion.getProfileStore().setCurrent(new UserProfile("1", null, null, null, null, null, null), true);
        // logOut replies null and clears both the current token and the profile.
        assertNull(call(h, "logOut", null));
        assertNull(tokens.TokenAccess.getCurrent());
        assertNull(ProfileStore.companion.getProfileStore().current);
        // expressLogIn replies with status Cancel here.
        assertEquals("Cancel", ((Map) call(h, "expressLogIn", null)).get("status"));
    }

    @Test
    public void accountData() {
        DispatchingHandler h = fb();
        TokenStore.Companion.getInstance().setCurrentToken(new SessionToken("t", "u", new Date(5000), Set.of("a"), Set.of()), true);
        ProfileStore.companion.getProfileStore().setCurrent(new UserProfile("1", "F", "M", "L", "N", null, null), true);
        Map t = (Map) call(h, "getAccessToken", null);
        // The expiry is reported as the token's milliseconds, 5000.
        assertEquals(List.of("t", 5000, List.of("a")), Arrays.asList(t.get("token"), t.get("expires"), t.get("permissions")));
        assertEquals("N", ((Map) call(h, "getUserProfile", null)).get("name"));
        // getUserEmail sends no immediate reply; a single null arrives once the main looper idles.
        assertNull(call(h, "getUserEmail", null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(null), dec(out));
    }

    @Test
    public void profileImageUrl() {
        DispatchingHandler h = fb();
        TokenStore.Companion.getInstance().setCurrentToken(new SessionToken("t", "u", SessionToken.DEFAULT_DATE, Set.of(), Set.of()), true);
        ProfileStore.companion.getProfileStore().setCurrent(new UserProfile("42", null, null, null, null, null, null), true);
        // The negative width is left out, so only height 200 and the token are in the query.
        Uri u = Uri.parse((String) call(h, "getProfileImageUrl", Map.of("width", -5, "height", 200)));
        // The path carries the API version and profile id 42.
        assertEquals("/v17.0/42/picture", u.getPath());
        assertEquals(Arrays.asList("200", null, "t"), Arrays.asList(u.getQueryParameter("height"), u.getQueryParameter("width"), u.getQueryParameter("access_token")));
        // A width without a height replies with INVALID_ARGS first.
        assertEquals("INVALID_ARGS", call(h, "getProfileImageUrl", Map.of("width", 1)));
        // A width and height of 0 throw instead of replying.
        assertThrows(IllegalArgumentException.class, () -> call(h, "getProfileImageUrl", Map.of("width", 0, "height", 0)));
    }

    @Test
    public void otherCalls() {
        DispatchingHandler h = fb();
        assertEquals("17.0.0", call(h, "getSdkVersion", null));
        assertEquals(true, call(h, "isReady", null));
        // An unknown method replies with a null buffer, the third entry in got.
        assertNull(call(h, "other", null));
        h.secondary = null;
        // With no activity set, isReady sends no reply, so got stays at three entries.
        call(h, "isReady", null);
        assertNull(got.get(2));
        assertEquals(3, got.size());
    }

    @Test
    public void keyParametersNeedSizeAndVariant() throws Exception {
        DispatchingHandler h = new DispatchingHandler('c', 0);
        // Building without a key size fails with this message.
        assertEquals("Key size is not set", assertThrows(GeneralSecurityException.class, h::buildKey).getMessage());
        // A 24-byte size is rejected; the 32-byte size below is accepted.
        assertThrows(GeneralSecurityException.class, () -> h.setKeySize(24));
        h.setKeySize(32);
        assertEquals("Variant is not set", assertThrows(GeneralSecurityException.class, h::buildKey).getMessage());
        // The variant is set through secondary, after which a 32-byte key builds.
        h.secondary = keys.Variant.TINK;
        assertEquals(32, h.buildKey().keySizeBytes);
    }

    @Test
    public void codecIsCreatedAndStarted() throws Exception {
        AsyncAdapterOwner a = new DispatchingHandler(2).createCodec(new Configuration(new Configuration.CodecInfo("c"), MediaFormat.createAudioFormat("audio/raw", 44100, 1), null, null));
        // The codec is created and started, leaving state 1.
        assertEquals(1, a.state);
        assertEquals("ExoPlayer:MediaCodecAsyncAdapter:Video", a.callbackThread.getName());
        // Release stops the callback thread the adapter started.
        a.release();
    }

    @Test
    public void intentIsCreatedOnce() {
        DispatchingHandler h = new DispatchingHandler(0, null, null, false);
        h.createIntent();
        Intent i = (Intent) h.secondary;
        // A second call reuses the intent created by the first.
        h.createIntent();
        assertSame(i, h.secondary);
        assertEquals("com.luck.picture.lib.action.delete_preview_position", i.getAction());
    }

    @Test
    public void installationRoundTrip() {
        DispatchingHandler h = new DispatchingHandler(new firebaseapp.AppInstance(ctx, "n", Map.of("appId", "1:2")));
        // Nothing is saved yet, so the read entry has no fid.
        assertNull(h.readInstallation().fid);
        h.saveInstallation(new install.InstallationEntry("f", 3, "a", "r", 60, 9, null));
        install.InstallationEntry e = h.readInstallation();
        // Expiry and creation time come back as longs, 60 and 9.
        assertEquals(List.of("f", 3, 60L, 9L), Arrays.asList(e.fid, e.status, e.expiresInSecs, e.tokenCreationEpochInSecs));
        h.saveInstallation(new install.InstallationEntry("f", 7, null, null, 0, 0, null));
        assertThrows(ArrayIndexOutOfBoundsException.class, h::readInstallation);
    }

    @Test
    public void manifestCopiedWithKeys() throws Exception {
        Manifest m = new Manifest(1, 2, 3, false);
        DispatchingHandler h = new DispatchingHandler(0, (parser.ManifestParser) (u, s) -> m, null, false);
        // Without stream keys, the parsed manifest is returned as it is.
        assertSame(m, h.fetchWithFilters(null, null));
        // With keys set, a copy is returned instead, keeping duration 3.
        h.secondary = List.of("k");
        Manifest c = (Manifest) h.fetchWithFilters(null, null);
        assertNotSame(m, c);
        assertEquals(3, c.durationUs);
    }

    @Test
    public void systemChannelsRouteCalls() {
        dart.DeviceClient dc = new dart.DeviceClient();
        new DispatchingHandler(dc, 4);
        new DispatchingHandler(dc, 0);
        // Both channel names reach a registered handler, which rejects an empty message with a
        // RuntimeException.
        for (String n : new String[] {"flutter/platform_views", "flutter/localization"})
            assertThrows(RuntimeException.class, () -> dc.send(n, ByteBuffer.allocate(0), null));
    }

    @Test
    public void emojiHelperSharesFactory() {
        EditText a = new EditText(ctx);
        DispatchingHandler h = new DispatchingHandler(a);
        Object f = emoji.EditableFactory.instance;
        new DispatchingHandler(new EditText(ctx));
        // The second handler reuses the factory the first one set up.
        assertSame(f, emoji.EditableFactory.instance);
        // The text watcher held in secondary is attached to the EditText it was built with.
        assertTrue(shadowOf(a).getWatchers().contains(h.secondary));
    }
}
