/*
 * Tests MultiCallbackAdapter, whose constructor arguments pick the role each instance plays. The
 * roles covered are DASH manifest and time-sync load callbacks, permission and event-sink bridges,
 * channel factories, latch release, encoder errors, config builders, JSON writing and dialpad key
 * checks. Most tests share one DashMediaSource and the ev list. A proxy listener, added before
 * each test, fills ev with method names. Assertions on ev therefore check which callbacks fired
 * and in what order. Several tests also set static ErrorLog fields to steer how the clock offset
 * is chosen.
 */
package adapters;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.util.Range;
import android.view.*;
import android.widget.TextView;
import androidx.fragment.app.*;
import app.compat.*;
import app.media.core.*;
import com.chavesgu.images_picker.ucrop.UCropActivity;
import com.chavesgu.images_picker.ucrop.view.GestureCropImageView;
import configuration.*;
import dash.*;
import io.sentry.ILogger;
import java.io.*;
import java.lang.reflect.Proxy;
import java.net.URI;
import java.security.*;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import jsonwriting.JsonSink;
import loaders.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import upstream.*;
import util.ErrorLog;

@RunWith(RobolectricTestRunner.class)
public class MultiCallbackAdapterTest {
    /**
     * JUnit builds a new instance for each test method, so src, its dispatcher and ev start fresh
     * every time.
     */
    final Application ctx = RuntimeEnvironment.getApplication();
    final DashMediaSource src = new DashMediaSource(Uri.parse("http://a/m"), new DataSourceFactory(), new SourceEventDispatcher(0, null));
    final List<Object> ev = new ArrayList<>();

    /** Records calls as method name + first argument. */
    <T> T rec(Class<T> c) {
        // The proxy answers any call on the interface by appending the method name joined to its
        // first argument, or just the name when there are no arguments. It then returns null.
        // ev.add always returns true, so both branches of the ternary give null.
        return c.cast(Proxy.newProxyInstance(c.getClassLoader(), new Class[] {c}, (p, m, a) -> ev.add(m.getName() + (a == null ? "" : a[0])) ? null : null));
    }

    @Before
    public void listen() {
        // Registered before each test so every load event that src dispatches ends up in ev.
        src.eventDispatcher.listeners.add(rec(SourceEventListener.class));
    }

    /**
     * Builds a manifest with one period per given start time, in the given order. For example,
     * man(false) gives a static manifest with no periods.
     */
    static DashManifest man(boolean dynamic, long... starts) {
        DashManifest m = new DashManifest();
        m.dynamic = dynamic;
        for (long s : starts) m.periods.add(new DashManifest.Period(s));
        return m;
    }

    /**
     * Presets the loadable's result to a ready-made manifest, so the adapter can be driven
     * directly without running a real load.
     */
    ManifestLoadable load(DashManifest m) {
        ManifestLoadable l = new ManifestLoadable(src.dataSourceFactory, src.manifestUri, 0, null);
        l.result = m;
        return l;
    }

    @Test
    public void manifestCompleted() {
        // The old manifest has periods at 0, 10000 and 20000. The new one starts at 10000, so one
        // leading period is gone. The test therefore expects firstPeriodId to move from 4 to 5.
        src.manifest = man(false, 0, 10000, 20000);
        src.firstPeriodId = 4;
        DashManifest m = man(false, 10000, 20000);
        m.location = Uri.parse("http://b/m");
        // Kind 3 makes the adapter handle manifest loads for src.
        MultiCallbackAdapter a = new MultiCallbackAdapter(3, src);
        a.onLoadCompleted(load(m), 100, 30);
        a.onLoadCanceled(load(m), 0, 0, false);
        assertSame(m, src.manifest);
        assertEquals(5, src.firstPeriodId);
        // 70 is the elapsed time 100 minus the load duration 30 that were passed to
        // onLoadCompleted.
        assertEquals(70, src.loadStartTimestampMs);
        assertEquals(m.location, src.manifestUri);
        // Both callbacks are forwarded to the recorded listener in call order, each with 0 as its
        // first argument.
        assertEquals(List.of("onLoadCompleted0", "onLoadCanceled0"), ev);
    }

    @Test
    public void staleManifestRetriedThenFatal() {
        DashManifest old = man(true, 0), m = man(true, 0);
        src.manifest = old;
        // 5_000_000 µs is 5000 ms, equal to the new manifest's publishTimeMs. The new manifest is
        // therefore no newer than the expired publish time, and each completion is handled as
        // stale.
        src.expiredPublishTimeUs = 5_000_000;
        m.publishTimeMs = 5000;
        // Each fresh adapter reports one completion. After four, the test expects the attempt
        // count to be 4, a fatal DashSourceError to be set and the old manifest to be kept.
        for (int i = 0; i < 4; i++) new MultiCallbackAdapter(3, src).onLoadCompleted(load(m), 0, 0);
        assertEquals(4, src.staleReloadAttempts);
        assertTrue(src.fatalError instanceof DashSourceError);
        assertSame(old, src.manifest);
    }

    @Test
    public void clockOffsetByScheme() {
        DashManifest m = man(true, 0);
        // The direct scheme carries the server time in its value: 10 s is 10000 ms. With elapsed
        // time 4000 passed in, the expected offset is 10000 - 4000 = 6000.
        m.utcTiming = new NamePair("urn:mpeg:dash:utc:direct:2014", "1970-01-01T00:00:10Z");
        new MultiCallbackAdapter(3, src).onLoadCompleted(load(m), 4000, 0);
        assertEquals(6000, src.timeOffsetMs);
        // Clearing the manifest means each step starts from a source that has no manifest yet.
        src.manifest = null;
        // An http-iso timing URL makes the adapter start another load to fetch the time. That load
        // shows up as onLoadStarted0, the last entry in ev.
        m.utcTiming = new NamePair("urn:mpeg:dash:utc:http-iso:2014", "file:///none");
        new MultiCallbackAdapter(3, src).onLoadCompleted(load(m), 0, 0);
        assertEquals("onLoadStarted0", ev.get(ev.size() - 1));
        src.manifest = null;
        // With no timing element and ErrorLog initialized, the offset is taken from
        // ErrorLog.elapsedRealtimeOffsetMs, here 77.
        m.utcTiming = null;
        ErrorLog.initialized = true;
        ErrorLog.elapsedRealtimeOffsetMs = 77;
        new MultiCallbackAdapter(3, src).onLoadCompleted(load(m), 0, 0);
        assertEquals(77, src.timeOffsetMs);
    }

    @Test
    public void ntpOffsetThenLiveReload() throws Exception {
        // A real, empty temp file gives the loader a URI it can open. The parser lambda ignores
        // the stream and returns a dynamic manifest.
        src.manifestUri = Uri.fromFile(File.createTempFile("man", ".mpd"));
        // ErrorLog starts uninitialized here. The final assertion still expects the offset to end
        // up equal to ErrorLog.elapsedRealtimeOffsetMs.
        ErrorLog.initialized = false;
        src.loader.startLoading(new ManifestLoadable(src.dataSourceFactory, src.manifestUri, 0, (u, in) -> man(true, 0)), new MultiCallbackAdapter(3, src), 1);
        // Polls up to 500 times until two completions are recorded. The sleep gives the background
        // load time to finish. Idling the main looper for a second runs its posted callbacks,
        // including any delayed reload. A second completion shows the dynamic manifest was loaded
        // again.
        for (int i = 0; i < 500 && Collections.frequency(ev, "onLoadCompleted0") < 2; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(2, Collections.frequency(ev, "onLoadCompleted0"));
        assertEquals(ErrorLog.elapsedRealtimeOffsetMs, src.timeOffsetMs);
    }

    @Test
    public void loadErrorRetryDecision() {
        MultiCallbackAdapter a = new MultiCallbackAdapter(3, src);
        ManifestLoadable l = load(null);
        // The retry delay grows with the error count: count 3 expects 2000 ms and count 9 expects
        // 5000 ms.
        assertEquals(2000, a.onLoadError(l, new IOException(), 3).retryDelayMs);
        assertEquals(5000, a.onLoadError(l, new IOException(), 9).retryDelayMs);
        // A ManifestParseException wrapped as the cause ends retries as fatal, and so does a
        // FileNotFoundException.
        assertSame(LoadErrorAction.DONT_RETRY_FATAL, a.onLoadError(l, new IOException(new ManifestParseException(2008)), 1));
        assertSame(LoadErrorAction.DONT_RETRY_FATAL, a.onLoadError(l, new FileNotFoundException(), 1));
        // Index 3 is the fourth recorded event, and it must be an onLoadError report.
        assertEquals("onLoadError0", ev.get(3));
    }

    @Test
    public void timeSyncSetsOffset() {
        src.manifest = man(false);
        // Kind 0 over a DashSourceHolder makes the adapter handle time-sync loads, and null
        // loadables are accepted here.
        MultiCallbackAdapter a = new MultiCallbackAdapter(0, new DashSourceHolder(src));
        // While ErrorLog is uninitialized the offset stays 0. Once it is initialized, the next
        // completion copies 77 into the offset.
        ErrorLog.initialized = false;
        a.onLoadCompleted(null, 0, 0);
        assertEquals(0, src.timeOffsetMs);
        ErrorLog.initialized = true;
        ErrorLog.elapsedRealtimeOffsetMs = 77;
        a.onLoadCompleted(null, 0, 0);
        assertEquals(77, src.timeOffsetMs);
        // A failed time-sync load is not retried.
        assertSame(LoadErrorAction.DONT_RETRY, a.onLoadError(null, new IOException(), 1));
    }

    @Test
    public void permissionListener() {
        // Kind 0 over a MethodResult turns a granted outcome into success(true). A request that is
        // already in progress becomes an error with code permissionRequestInProgress.
        MultiCallbackAdapter a = new MultiCallbackAdapter(0, rec(messaging.MethodResult.class));
        a.complete(true);
        a.onAlreadyInProgress();
        assertEquals(List.of("successtrue", "errorpermissionRequestInProgress"), ev);
    }

    @Test
    public void eventSinkSetAndCleared() {
        sinks.SinkHolder s = new sinks.SinkHolder();
        // This event is sent before any sink is registered, yet it is expected to reach the
        // recorded sink once the sink is registered. The event sent after resetListener must not
        // reach it.
        s.success("e");
        MultiCallbackAdapter a = new MultiCallbackAdapter(0, s);
        a.registerListener(null, rec(messaging.EventSink.class));
        a.resetListener(null);
        s.success("f");
        assertEquals(List.of("successe"), ev);
    }

    @Test
    public void loaderFactory() throws Exception {
        // Kinds 21 and 23 build channels whose inner objects carry 7 and 17. Kind 22 builds a
        // request factory that uses the adapter itself as its fetcher source.
        assertEquals(7, ((IndexedChannel) new MultiCallbackAdapter(21, (byte) 0).build(null)).decoder.kind);
        assertEquals(17, ((delegates.DelegateChannel) new MultiCallbackAdapter(23, (byte) 0).build(null)).delegate.tag);
        MultiCallbackAdapter c = new MultiCallbackAdapter(22, ctx.getContentResolver());
        assertSame(c, ((ChannelRequestFactory) c.build(null)).fetchers);
        // The temp file is empty, so the fetcher's first read returns -1 for end of stream.
        File f = File.createTempFile("xyz", "");
        assertEquals(-1, c.buildFetcher(Uri.fromFile(f)).open().read());
    }

    @Test
    public void defaultDisplay() {
        Display[] d = {null};
        // The consumer receives a display from the WindowManager, and it must be the default
        // display.
        new MultiCallbackAdapter(0, ctx.getSystemService(WindowManager.class)).accept(x -> d[0] = x);
        assertEquals(Display.DEFAULT_DISPLAY, d[0].getDisplayId());
    }

    @Test
    public void latchReleased() {
        // Kind 12 counts down the latch held in target once for each data, failure and cancel
        // callback. Three calls take a count of 3 down to 0.
        MultiCallbackAdapter a = new MultiCallbackAdapter(12, (byte) 0);
        a.target = new CountDownLatch(3);
        a.onDataReceived(null);
        a.onFailure(null);
        a.onCanceled();
        assertEquals(0, ((CountDownLatch) a.target).getCount());
    }

    @Test
    public void encoderFailures() {
        capture.SessionCallback s = new capture.SessionCallback();
        // With kind 8, an encode error moves the session callback to state 5. With kind 0 through
        // a MultiTypeHandler, the reporter's state becomes 8 and errorCode stays 0.
        new MultiCallbackAdapter(8, s).onEncodeError(new Exception());
        assertEquals(5, s.state);
        app.tasks.ErrorReporter r = new app.tasks.ErrorReporter();
        new MultiCallbackAdapter(0, new app.media2.MultiTypeHandler(r)).onEncodeError(new IOException());
        assertEquals(0, r.errorCode);
        assertEquals(8, r.state);
    }

    @Test
    public void wheelRotates() {
        // Only the crop view, the angle text, a 10x10 crop rect and the angle listener are set up
        // before a single scroll of 1890 is fed in. After that scroll the label must read 45.0
        // degrees.
        UCropActivity u = new UCropActivity();
        u.gestureCropImageView = new GestureCropImageView(ctx);
        u.rotateAngleText = new TextView(ctx);
        u.gestureCropImageView.cropRect.set(0, 0, 10, 10);
        u.gestureCropImageView.transformListener = new rotation.AngleReporter(u);
        new MultiCallbackAdapter(0, u).onScroll(1890);
        assertEquals("45.0\u00b0", u.rotateAngleText.getText().toString());
    }

    @Test
    public void streamSharingConfig() {
        MutableConfig c = new MutableConfig();
        // The one-argument constructor builds a use-case config from c. Its capture type is stream
        // sharing, and its target name is the preview class name followed by a dash.
        StreamConfigKey k = new MultiCallbackAdapter(c).getUseCaseConfig();
        assertEquals(StreamSharingMode.STREAM_SHARING, k.retrieveOption(StreamConfigKey.CAPTURE_TYPE));
        assertTrue(((String) k.retrieveOption(targets.ConfigKeys.TARGET_NAME)).startsWith(sharing.PreviewUseCase.class.getCanonicalName() + "-"));
        // Setting TARGET_CLASS to String.class makes the constructor reject the config with
        // IllegalArgumentException.
        c.insertOption(targets.ConfigKeys.TARGET_CLASS, String.class);
        assertThrows(IllegalArgumentException.class, () -> new MultiCallbackAdapter(c));
    }

    @Test
    public void audioSettings() {
        audioconfig.AudioSpec s = new audioconfig.AudioSpec();
        // An empty spec yields 1 channel at 44100. With 2 channels and an 8000-16000 range, the
        // result is 2 channels at 16000, the upper end of the range.
        audiosettings.AudioDefaults d = (audiosettings.AudioDefaults) new MultiCallbackAdapter(0, s).get();
        assertEquals(List.of(1, 44100), List.of(d.channelCount, d.sampleRate));
        s.channelCount = 2;
        s.sampleRate = new Range<>(8000, 16000);
        d = (audiosettings.AudioDefaults) new MultiCallbackAdapter(0, s).get();
        assertEquals(List.of(2, 16000), List.of(d.channelCount, d.sampleRate));
    }

    @Test
    public void permissionResults() {
        FragmentManager f = new FragmentManager();
        MultiCallbackAdapter a = new MultiCallbackAdapter(0, f);
        // With no launched fragment recorded, a result only logs a warning that starts with No
        // permissions.
        a.onPermissionsResult(Map.of("p", true));
        // A launched entry that names the unknown fragment w is logged and then removed, which
        // leaves launchedFragments empty.
        f.launchedFragments.add(new LaunchedFragmentInfo("w", 7));
        a.onPermissionsResult(Map.of("p", true));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FragmentManager");
        assertTrue(logs.get(0).msg.startsWith("No permissions"));
        assertTrue(logs.get(1).msg.endsWith("unknown Fragment w"));
        assertTrue(f.launchedFragments.isEmpty());
        // Once w is active, the result reaches its onRequestPermissionsResult with request code 7,
        // the permission name and -1 for a denied grant. The fragment records this as 7p-1.
        f.fragmentStore.active.put("w", new Fragment() {
            @Override public void onRequestPermissionsResult(int code, String[] p, int[] g) { ev.add(code + p[0] + g[0]); }
        });
        f.launchedFragments.add(new LaunchedFragmentInfo("w", 7));
        a.onPermissionsResult(Map.of("p", false));
        assertEquals(List.of("7p-1"), ev);
    }

    @Test
    public void cipherProviders() throws Exception {
        // Registers a provider under the name the adapter tries first. The factory records each
        // provider it receives, or null for the default lookup. It fails whenever a provider is
        // given or the algorithm name is empty.
        Security.addProvider(new Provider("GmsCore_OpenSSL", 1.0, "") {});
        crypto.EngineFactory f = (alg, p) -> {
            ev.add(p == null ? null : p.getName());
            if (p != null || alg.isEmpty()) throw new NoSuchAlgorithmException();
            return alg;
        };
        MultiCallbackAdapter a = new MultiCallbackAdapter(0, f);
        // AES therefore fails with the named provider, which is recorded first, and then succeeds
        // on the default lookup, which is recorded last.
        assertEquals("AES", a.getInstance("AES"));
        assertEquals("GmsCore_OpenSSL", ev.get(0));
        assertNull(ev.get(ev.size() - 1));
        // An empty name fails every attempt, so NoSuchAlgorithmException escapes to the caller.
        assertThrows(NoSuchAlgorithmException.class, () -> a.getInstance(""));
        // The provider is removed so the global provider list does not affect later tests.
        Security.removeProvider("GmsCore_OpenSSL");
    }

    @Test
    public void serializesJson() {
        StringWriter w = new StringWriter();
        Map<Object, Object> m = new LinkedHashMap<>();
        m.put("a", Arrays.asList(1, "x", null));
        m.put("u", URI.create("h:/p"));
        m.put("o", new DashManifest.Period(4));
        m.put(1, "dropped");
        // Kind 5 writes the map as JSON. The list keeps its null, the URI becomes its string, and
        // the Period becomes an object holding startMs. The non-string key 1 is dropped.
        new MultiCallbackAdapter(5).serialize(new JsonSink(w), (ILogger) rec(ILogger.class), m);
        assertEquals("{\"a\":[1,\"x\",null],\"u\":\"h:/p\",\"o\":{\"startMs\":4}}", w.toString());
    }

    @Test
    public void intForwardedOnSuccess() {
        // Kind 20 forwards the int to the IntSink in target only when the flag is true, so 5
        // arrives and 6 does not.
        MultiCallbackAdapter a = new MultiCallbackAdapter(20, (byte) 0);
        a.dispatch(5, true);
        a.dispatch(6, false);
        assertEquals(5, ((numbers.IntSink) a.target).value);
    }

    @Test
    public void dialpadKeys() {
        // The expected result for each char is c < 'a' && c != '/'. So 0, 9, # and * count as
        // dialpad keys, and a and / do not.
        for (char c : "09#*a/".toCharArray()) assertEquals(c < 'a' && c != '/', MultiCallbackAdapter.isDialpadKey(c));
    }
}
