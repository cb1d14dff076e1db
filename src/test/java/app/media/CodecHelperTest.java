/*
 * Exercises CodecHelper, whose behaviour depends on the int given to its constructor, across
 * several unrelated areas. These are codec lookup, DRM refusal, profile-install logging,
 * collection and crypto factories, ASCII barcode encodation, UDP channel pairs and static
 * app-event logging. Static state in CrashShield and LoggerState outlives each test, so
 * forgetCrashes resets the crash record and shuts down any executor after every test. Robolectric
 * shadows supply the codecs, the logs and the installed packages.
 */
package app.media;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Path;
import android.graphics.RectF;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.SystemClock;
import android.util.Log;
import app.core.ProfileStore;
import app.sdk.ConfigRegistry;
import app.sdk.Feature;
import app.sdk.FeatureManager;
import appevents.AppEvent;
import appevents.EventQueue;
import appevents.FlushMode;
import appevents.LoggerState;
import appevents.TokenAppId;
import barcode.EncodeState;
import broadcast.BroadcastRegistry;
import channels.UdpChannel;
import com.google.firebase.components.ComponentRegistrar;
import components.ComponentSpec;
import drm.SessionReference;
import drm.UnsupportedDrm;
import formats.TrackFormat;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import ondevice.OnDeviceProcessor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaCodecList;
import referrer.ReferrerClient;
import safety.CrashShield;
import social.SdkSettings;
import support.Loader;
import wrappers.ComponentFactory;

@RunWith(RobolectricTestRunner.class)
public class CodecHelperTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Kind 0 is the default for most tests; other kinds are built where a test needs a different
     * factory result.
     */
    final CodecHelper helper = new CodecHelper(0);

    /**
     * Without this reset, a crash recorded for LoggerState in one test would change getFlushMode
     * and initializeTimers in the next, and a live executor would carry queued timer work over.
     */
    @After
    public void forgetCrashes() {
        CrashShield.reset();
        if (LoggerState.executor != null) {
            LoggerState.executor.shutdownNow();
            LoggerState.executor = null;
        }
    }

    @Test
    public void codecListAndSecurePlaybackPair() {
        MediaCodecInfo.CodecCapabilities avc = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(MediaFormat.createVideoFormat("video/avc", 640, 480)).setProfileLevels(
                        new MediaCodecInfo.CodecProfileLevel[0]).setColorFormats(new int[0]).build();
        // Registers a single AVC codec, so the count is exactly one.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.test.avc").setCapabilities(avc).build());
        assertEquals(1, helper.getCodecCount());
        assertEquals("c2.test.avc", helper.getCodecInfo(0).getName());
        assertTrue(helper.isSecurePlaybackSupported("secure-playback", "video/avc", null));
        assertFalse(helper.isSecurePlaybackSupported("secure-playback", "video/hevc", null));
        assertFalse(helper.supportsFormat("video/avc", null) || helper.shouldSkip());
    }

    @Test
    public void drmIsUnsupported() {
        TrackFormat plain = new TrackFormat();
        TrackFormat encrypted = new TrackFormat();
        encrypted.drmData = new Object();
        // Tracks without DRM data report 0 and tracks with DRM data report 1; only encrypted
        // tracks get a session.
        assertEquals(0, helper.getTrackSupport(plain));
        assertEquals(1, helper.getTrackSupport(encrypted));
        assertNull(helper.acquireSession(null, plain));
        Loader session = helper.acquireSession(null, encrypted);
        // The session carries error code 6001, with an UnsupportedDrm cause.
        assertEquals(6001, session.error.errorCode);
        assertTrue(session.error.getCause() instanceof UnsupportedDrm);
        // Renderer creation for an encrypted track falls back to the shared EMPTY reference.
        assertSame(SessionReference.EMPTY, helper.createRenderer(null, encrypted));
    }

    @Test
    public void profileInstallerResultsAreLogged() {
        // onDiagnostic logs one fixed name; result 2 logs its name, result 9 logs an empty
        // message, and result 7 logs at error level with the passed exception attached.
        helper.onDiagnostic();
        helper.onResult(2, null);
        helper.onResult(9, null);
        Exception io = new Exception("disk");
        helper.onResult(7, io);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ProfileInstaller");
        assertEquals("DIAGNOSTIC_PROFILE_IS_COMPRESSED", logs.get(0).msg);
        assertEquals("RESULT_ALREADY_INSTALLED", logs.get(1).msg);
        assertEquals("", logs.get(2).msg);
        assertEquals(Log.ERROR, logs.get(3).type);
        assertSame(io, logs.get(3).throwable);
        // For code 6 the second argument is cast to Throwable, so a String fails.
        assertThrows(ClassCastException.class, () -> helper.onResult(6, "not a throwable"));
    }

    @Test
    public void collectionByKind() {
        assertTrue(new CodecHelper(10).createCollection() instanceof ArrayList);
        assertTrue(helper.createCollection() instanceof LinkedHashMap);
    }

    @Test
    public void cipherForKindOneMacOtherwise() throws Exception {
        // Kind 1 returns a Cipher for the transformation and kind 0 a Mac; a null provider means
        // the default lookup, and unknown names throw NoSuchAlgorithmException.
        Cipher cipher = (Cipher) new CodecHelper(1).getInstance("AES/CBC/PKCS5Padding", null);
        assertEquals("AES/CBC/PKCS5Padding", cipher.getAlgorithm());
        Mac mac = (Mac) helper.getInstance("HmacSHA256", null);
        assertSame(mac.getProvider(), ((Mac) helper.getInstance("HmacSHA256", mac.getProvider())).getProvider());
        assertThrows(NoSuchAlgorithmException.class, () -> helper.getInstance("NOPE", null));
    }

    /**
     * Runs the kind-0 segment encoder once on fresh state, so each assertion sees the codewords
     * and position after a single step.
     */
    private static EncodeState ascii(String text) {
        EncodeState state = new EncodeState(text);
        new CodecHelper(0).decodeSegments(state);
        return state;
    }

    @Test
    public void asciiEncodation() {
        // Two digits are consumed together, giving pos 2, and written as one codeword.
        EncodeState pair = ascii("47");
        assertEquals("\u00b1", pair.codewords.toString());
        assertEquals(2, pair.pos);
        // A single character is written one above its code, so A becomes B and 4 becomes 5.
        assertEquals("B", ascii("A").codewords.toString());
        assertEquals("5", ascii("4").codewords.toString());
        // A character above 127 takes two codewords, a shift followed by the reduced value, yet
        // advances pos by only one.
        EncodeState extended = ascii("\u00e9");
        assertEquals("\u00eb\u006a", extended.codewords.toString());
        assertEquals(1, extended.pos);
        // Lower-case text is cheaper in Text mode: only the latch is written.
        EncodeState latch = ascii("abcdefgh");
        assertEquals("\u00ef", latch.codewords.toString());
        assertEquals(2, latch.nextMode);
        assertEquals(0, latch.pos);
    }

    @Test
    public void udpChannelsArePairedOnNeighbouringPorts() throws Exception {
        // The returned channel sits on an even port, and its paired channel sits on the port one
        // above.
        UdpChannel rtp = (UdpChannel) helper.newRequest(5004);
        try {
            assertEquals(0, rtp.getLocalPort() % 2);
            assertEquals(rtp.getLocalPort() + 1, rtp.paired.getLocalPort());
        } finally {
            // Both sockets are closed even when an assertion fails, so the ports are freed for
            // later tests.
            rtp.close();
            rtp.paired.close();
        }
    }

    @Test
    public void flushModeIsAutoUnlessLoggerStateCrashed() {
        assertEquals(FlushMode.AUTO, CodecHelper.getFlushMode());
        // Recording a crash for LoggerState disables it, and getFlushMode then returns null
        // instead of AUTO.
        CrashShield.handle(new RuntimeException(), LoggerState.class);
        assertNull(CodecHelper.getFlushMode());
    }

    @Test
    public void installReferrerIsLookedUpOnce() {
        ReferrerClient.storeReferrer = "utm_source=facebook_ads";
        assertEquals("utm_source=facebook_ads", CodecHelper.getInstallReferrer());
        // The referrer is cached after the first lookup, so changing the stored value has no
        // effect.
        ReferrerClient.storeReferrer = "utm_source=fb_later";
        assertEquals("utm_source=facebook_ads", CodecHelper.getInstallReferrer());
    }

    @Test
    public void timerIsScheduledOnceDaily() throws Exception {
        // Queues an event for app-timer so the immediate timer run has an app whose settings it
        // fetches.
        EventQueue.pending.addEvent(new TokenAppId("app-timer"), new AppEvent("e", false));
        CodecHelper.initializeTimers();
        ScheduledThreadPoolExecutor executor = LoggerState.getExecutor();
        // A second call reuses the existing executor instead of creating another.
        CodecHelper.initializeTimers();
        assertSame(executor, LoggerState.getExecutor());
        // Blocks on a no-op task before checking that the app's settings were fetched.
        executor.submit(() -> { }).get();
        assertTrue(ConfigRegistry.fetchedAppSettings.containsKey("app-timer"));
        // It ran at once; the one task left waits a day.
        assertEquals(1, executor.getQueue().size());
        // 86000 seconds is just under one day (86400), which leaves room for time already elapsed
        // since scheduling.
        assertTrue(((Delayed) executor.getQueue().peek()).getDelay(TimeUnit.SECONDS) > 86000);
    }

    @Test
    public void timerNeedsTheLoggerState() {
        CrashShield.handle(new RuntimeException(), LoggerState.class);
        // The same crash record that makes getFlushMode return null here stops timer setup with an
        // exception.
        IllegalStateException e = assertThrows(IllegalStateException.class, CodecHelper::initializeTimers);
        assertEquals("Required value was null.", e.getMessage());
    }

    @Test
    public void explicitEventsAreQueuedAndActivateTheLogger() throws Exception {
        LoggerState.activateRequested = false;
        // An event logged before activation produces a warning; logging the activate event then
        // sets activateRequested.
        CodecHelper.logEvent(new AppEvent("fb_mobile_level", false), new TokenAppId("app-1"));
        assertEquals("Warning: Please call AppEventsLogger.activateApp(...)from the long-lived activity's onResume() methodbefore logging other app events.",
                ShadowLog.getLogsForTag("FacebookSDK.AppEvents").get(0).msg);
        CodecHelper.logEvent(new AppEvent("fb_mobile_activate_app", false), new TokenAppId("app-1"));
        assertTrue(LoggerState.activateRequested);
        // Events are queued through EventQueue's executor, and waiting on a later task lets both
        // appear in pending in logging order.
        EventQueue.executor.submit(() -> { }).get();
        assertEquals(2, EventQueue.pending.get("app-1").size());
        assertEquals("fb_mobile_activate_app", EventQueue.pending.get("app-1").get(1).eventName);
    }

    @Test
    public void allowedEventsGoOnDeviceWhenFacebookIsInstalled() {
        // Runs settings work inline so each logEvent completes its on-device check before
        // returning.
        SdkSettings.setExecutor(Runnable::run);
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // The first purchase is not sent because the feature is off, and the second because the
        // package is not installed; after both conditions hold, only events created with true are
        // sent, so the last search is dropped.
        CodecHelper.logEvent(new AppEvent("fb_mobile_purchase", true), new TokenAppId("app-2"));
        FeatureManager.setEnabled(Feature.OnDevicePostInstallEventProcessing, true);
        CodecHelper.logEvent(new AppEvent("fb_mobile_purchase", true), new TokenAppId("app-2"));
        org.robolectric.Shadows.shadowOf(ctx.getPackageManager()).installPackage(facebook);
        CodecHelper.logEvent(new AppEvent("fb_mobile_purchase", true), new TokenAppId("app-2"));
        CodecHelper.logEvent(new AppEvent("fb_mobile_search", true), new TokenAppId("app-2"));
        CodecHelper.logEvent(new AppEvent("fb_mobile_search", false), new TokenAppId("app-2"));
        FeatureManager.setEnabled(Feature.OnDevicePostInstallEventProcessing, false);
        assertEquals(Arrays.asList("app-2:fb_mobile_purchase", "app-2:fb_mobile_search"), OnDeviceProcessor.sent);
    }

    @Test
    public void profileStoreIsMadeOnce() {
        // Clearing the singleton makes the first call create it; a helper of another kind then
        // returns the same store, wired to the context's broadcast registry.
        ProfileStore.instance = null;
        ProfileStore store = helper.getProfileStore();
        assertSame(store, new CodecHelper(3).getProfileStore());
        assertSame(BroadcastRegistry.getInstance(ctx), store.broadcasts);
    }

    @Test
    public void namedComponentsAreWrapped() {
        // Only the spec with a name is replaced by a new spec whose factory is a ComponentFactory
        // that still yields the original value; the unnamed spec is passed through unchanged.
        ComponentSpec named = new ComponentSpec("auth", Set.of(String.class), Set.of(), 1, 0, () -> "token", Set.of());
        ComponentSpec unnamed = new ComponentSpec(null, Set.of(), Set.of(), 0, 1, () -> "x", Set.of());
        ComponentRegistrar registrar = () -> Arrays.asList(named, unnamed);
        List<?> wrapped = helper.wrapComponents(registrar);
        ComponentSpec first = (ComponentSpec) wrapped.get(0);
        assertNotSame(named, first);
        assertEquals("auth", first.name);
        // The copy shares the provided-types set by identity rather than rebuilding it.
        assertSame(named.providedTypes, first.providedTypes);
        assertTrue(first.factory instanceof ComponentFactory);
        assertEquals("token", first.factory.get());
        assertSame(unnamed, wrapped.get(1));
    }

    @Test
    public void straightLine() {
        RectF bounds = new RectF();
        // A straight path from (1,2) to (5,8) has exact bounds equal to the rectangle with those
        // corners.
        CodecHelper.createLine(1, 2, 5, 8).computeBounds(bounds, true);
        assertEquals(new RectF(1, 2, 5, 8), bounds);
    }

    @Test
    public void inertMembersAndUptimeClock() {
        // These members are inert: the setters have no effect, and the getters report false or
        // null.
        assertFalse(helper.isSupported(new base.Device()) || helper.isEnabled() || helper.isActive());
        assertNull(helper.getCurrentDevice());
        assertNull(helper.getName());
        helper.setEnabled(true);
        helper.setActive(true);
        assertFalse(helper.isEnabled() || helper.isActive());
        // now reads elapsedRealtime, which Robolectric holds still, so the equality is stable.
        assertEquals(SystemClock.elapsedRealtime(), helper.now());
    }
}
