/*
 * Bundles many unrelated interface implementations in one class, and the kind field picks between
 * variants where a method has more than one. Most interface methods are stubs that return a
 * constant, null or nothing. The static helpers work on shared app-event state held in
 * LoggerState, EventQueue and OnDeviceProcessor. Each access is wrapped in a CrashShield check
 * that skips the step while that class is marked as crashing and reports any Throwable it raises.
 * Other members map profile-install result codes to log lines, rewrap registered components,
 * encode digits and characters into barcode codewords, and open a pair of UDP channels on
 * neighbouring ports.
 */
package app.media;

import app.core.LogCategory;
import app.core.ProfileStore;
import app.sdk.Feature;
import app.sdk.FeatureManager;
import app.sdk.Logging;
import app.sdk.PeriodicTask;

import android.content.Context;
import android.graphics.Path;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import appevents.AppEvent;
import appevents.EncoderUtils;
import appevents.EventQueue;
import appevents.FlushMode;
import appevents.LoggerState;
import appevents.TokenAppId;

import barcode.Decoder;
import barcode.EncodeState;

import base.Device;
import base.FileUtils;

import broadcast.BroadcastRegistry;

import capture.StateObserver;

import channels.DataChannel;
import channels.RequestFactory;
import channels.TaskRunner;
import channels.UdpChannel;

import checks.Checks;

import clocks.ClockSource;

import codecs.CodecList;

import com.google.firebase.components.ComponentRegistrar;

import components.ComponentSpec;

import config.ConfigOptions;

import crypto.EngineFactory;

import data.DataException;

import dispatch.Dispatcher;

import drm.DrmError;
import drm.SessionManager;
import drm.SessionReference;
import drm.UnsupportedDrm;

import factory.Handler;

import formats.TrackFormat;

import java.io.IOException;
import java.io.Serializable;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;

import jobs.Job;

import listeners.ReferrerCallback;

import app.android.util.Logger;

import observers.Observer;

import ondevice.OnDeviceProcessor;

import playback.PlayerInfo;

import plugins.Plugin;

import profile.Initializable;

import referrer.ReferrerClient;

import social.SdkSettings;

import safety.CrashShield;

import sinks.Sink;

import storage.LocalStore;

import store.EventCollection;

import streams.StreamUtils;

import support.Loader;

import upstream.DataSpec;

import wrappers.ComponentFactory;

public final class CodecHelper implements Initializable, Plugin, EngineFactory, CodecList, SessionManager, Handler,
        ClockSource, Observer, Sink, RequestFactory, StateObserver, Decoder {

    /**
     * Fixed at construction and read by createCollection and getInstance. Kind 10 gives an
     * ArrayList and any other kind a LinkedHashMap; kind 1 gives a Cipher and any other kind a
     * Mac.
     */
    public final int kind;

    public CodecHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Always sets kind 6, so this object yields LinkedHashMap collections and Mac engines. The
     * application context it looks up is not kept.
     */
    public CodecHelper(Context context) {
        kind = 6;
        context.getApplicationContext();
    }

    @Override
    public boolean supportsFormat(String requiredMimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        return false;
    }

    @Override
    public boolean shouldSkip() {
        return false;
    }

    @Override
    public boolean isSupported(Device format) {
        return false;
    }

    @Override
    public Device getCurrentDevice() {
        return null;
    }

    @Override
    public int getTrackSupport(TrackFormat m) {
        // Reports 1 only for formats that carry DRM data and 0 for all others, which matches
        // acquireSession returning an error only for DRM formats.
        return m.drmData != null ? 1 : 0;
    }

    @Override
    public void onConfigure(ConfigOptions params) {
        // no-op
    }

    @Override
    public SessionReference createRenderer(Dispatcher rendererContext, TrackFormat format) {
        // The format is ignored and the same EMPTY reference comes back on every call.
        return SessionReference.EMPTY;
    }

    @Override
    public void onDecoderInitialized(String decoderName, long initializedTimestampMs) {
        // no-op
    }

    @Override
    public MediaCodecInfo getCodecInfo(int index) {
        // Delegates to the platform codec list, so index must lie in the range from zero up to
        // getCodecCount() minus one.
        return MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public boolean isSecurePlaybackSupported(String codecName, String requiredMimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        // True only for the exact pair of codec name "secure-playback" and MIME type "video/avc";
        // the capabilities argument is never consulted.
        return "secure-playback".equals(codecName) && "video/avc".equals(requiredMimeType);
    }

    /**
     * Holds the LoggerState lock while reading, so the crash check and the result are taken
     * together with the other lock users.
     */
    public static FlushMode getFlushMode() {
        FlushMode mode;
        synchronized (LoggerState.lock()) {
            boolean blocked = CrashShield.isCrashing(LoggerState.class);
            // mode stays null when LoggerState is marked as crashing, so callers must accept a
            // null FlushMode as well as AUTO.
            mode = null;
            if (!blocked) {
                try {
                    mode = FlushMode.AUTO;
                } catch (Throwable e) {
                    CrashShield.handle(e, LoggerState.class);
                }
            }
        }
        return mode;
    }

    /**
     * A lookup starts only while the stored "is_referrer_updated" flag is false, and its results
     * go to a CompositeHelper of kind 13.
     */
    public static String getInstallReferrer() {
        CompositeHelper callback = new CompositeHelper(13);
        if (!SdkSettings.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                .getBoolean("is_referrer_updated", false)) {
            Context context = SdkSettings.getApplicationContext();
            ReferrerClient client = new ReferrerClient(context);
            ReferrerCallback listener = new ReferrerCallback(client, callback);
            try {
                client.connect(listener);
            } catch (Exception e) {
                // the referrer lookup is best effort
            }
        }
        // The preference is read right after connect returns, so this returns null whenever no
        // referrer value has been stored yet.
        return SdkSettings.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                .getString("install_referrer", null);
    }

    /**
     * Builds a Path holding one straight segment from the start point to the end point.
     */
    public static Path createLine(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    public static void initializeTimers() {
        synchronized (LoggerState.lock()) {
            // Returning here, inside the lock, means only the call that creates the executor goes
            // on to schedule the periodic task, so repeated calls add no extra tasks.
            if (LoggerState.getExecutor() != null) {
                return;
            }
            ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
            // While LoggerState is marked as crashing, the new executor is never stored, so the
            // lookup below can come back null and end in IllegalStateException.
            if (!CrashShield.isCrashing(LoggerState.class)) {
                try {
                    LoggerState.executor = executor;
                } catch (Throwable e) {
                    CrashShield.handle(e, LoggerState.class);
                }
            }
        }
        // The task is scheduled with an initial delay of zero, so it runs at once and then every
        // 86400 seconds.
        PeriodicTask task = new PeriodicTask(10);
        ScheduledThreadPoolExecutor executor = LoggerState.getExecutor();
        if (executor == null) {
            throw new IllegalStateException("Required value was null.");
        }
        // runs once a day
        executor.scheduleAtFixedRate(task, 0L, 86400L, TimeUnit.SECONDS);
    }

    /**
     * Sends the event through up to three independent steps: queueing on EventQueue, optional
     * on-device processing, and the activation check. Each step has its own CrashShield guard, so
     * a failure in one does not stop the others.
     */
    public static final void logEvent(AppEvent event, TokenAppId pair) {
        EventCollection pending = EventQueue.pending;
        if (!CrashShield.isCrashing(EventQueue.class)) {
            try {
                EventQueue.executor.execute(new Job(pair, event, 7));
            } catch (Throwable e) {
                CrashShield.handle(e, EventQueue.class);
            }
        }
        FeatureManager featureManager = FeatureManager.INSTANCE;
        boolean onDeviceEnabled = FeatureManager.isEnabled(Feature.OnDevicePostInstallEventProcessing);
        String eventName = event.eventName;
        boolean implicit = event.implicit;
        boolean activateRequested = false;
        // The label lets the inner catch leave the on-device step with break while the activation
        // check below still runs.
        onDevice: {
            if (onDeviceEnabled && OnDeviceProcessor.isSupported()) {
                String applicationId = pair.applicationId;
                if (!CrashShield.isCrashing(OnDeviceProcessor.class)) {
                    try {
                        OnDeviceProcessor processor = OnDeviceProcessor.INSTANCE;
                        if (!CrashShield.isCrashing(processor)) {
                            boolean allowed;
                            // Implicit events need a match in allowedEvents, but explicit events
                            // skip that set and are always forwarded.
                            if (implicit) {
                                try {
                                    allowed = OnDeviceProcessor.allowedEvents.contains(eventName);
                                } catch (Throwable e) {
                                    CrashShield.handle(e, processor);
                                    break onDevice;
                                }
                            } else {
                                allowed = false;
                            }
                            // For example, an implicit event whose name is not in allowedEvents
                            // gives allowed false and is not sent; an explicit event always is.
                            if (!implicit || allowed) {
                                SdkSettings.getExecutor().execute(new TaskRunner(applicationId, event, 1));
                            }
                        }
                    } catch (Throwable e) {
                        CrashShield.handle(e, OnDeviceProcessor.class);
                    }
                }
            }
        }
        // Only explicit events take part in activation tracking. Until the activate-app event is
        // seen, each other explicit event logs the warning again, because the flag stays false.
        if (!implicit) {
            if (!CrashShield.isCrashing(LoggerState.class)) {
                try {
                    activateRequested = LoggerState.activateRequested;
                } catch (Throwable e) {
                    CrashShield.handle(e, LoggerState.class);
                }
            }
            if (!activateRequested) {
                // The first explicit activate-app event sets the flag, and later explicit events
                // then log no warning.
                if (Checks.areEqual(eventName, "fb_mobile_activate_app")) {
                    if (!CrashShield.isCrashing(LoggerState.class)) {
                        try {
                            LoggerState.activateRequested = true;
                        } catch (Throwable e) {
                            CrashShield.handle(e, LoggerState.class);
                        }
                    }
                } else {
                    Logger logger = Logging.DEFAULT;
                    Logger.log(LogCategory.APP_EVENTS, "AppEvents",
                            "Warning: Please call AppEventsLogger.activateApp(...)from the long-lived activity's onResume() methodbefore logging other app events.");
                }
            }
        }
    }

    /**
     * Creates the shared ProfileStore on first use. The lock is this CodecHelper object, so only
     * calls made through the same instance are serialized.
     */
    public synchronized ProfileStore getProfileStore() {
        if (ProfileStore.instance == null) {
            BroadcastRegistry broadcastHub = BroadcastRegistry.getInstance(SdkSettings.getApplicationContext());
            ProfileStore.instance = new ProfileStore(broadcastHub, new LocalStore(2));
        }
        ProfileStore store = ProfileStore.instance;
        if (store == null) {
            Checks.throwUninitialized("instance");
            throw null;
        }
        return store;
    }

    @Override
    public void onResult(int code, Serializable data) {
        String message;
        // Codes 9 and any unlisted value fall through to an empty message.
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        // Codes 6, 7 and 8 are logged as errors with data cast to Throwable, so data must be a
        // Throwable or null for them. For example, code 7 with an IOException logs
        // "RESULT_IO_EXCEPTION" along with its stack trace; every other code is logged at debug
        // level.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message);
        } else {
            Log.e("ProfileInstaller", message, (Throwable) data);
        }
    }

    /**
     * Returns the components in their original order. Each named component is rebuilt around a
     * ComponentFactory that wraps the original, keeping its type, events, provided types,
     * dependencies and instantiation; unnamed ones are added unchanged.
     */
    public List wrapComponents(ComponentRegistrar registrar) {
        ArrayList list = new ArrayList<>();
        for (ComponentSpec component : (List<ComponentSpec>) registrar.getComponents()) {
            String name = component.name;
            if (name != null) {
                ComponentFactory factory = new ComponentFactory(name, component, 28);
                int type = component.type;
                Set events = component.events;
                Set providedTypes = component.providedTypes;
                Set dependencies = component.dependencies;
                int instantiation = component.instantiation;
                component = new ComponentSpec(name, providedTypes, dependencies, instantiation, type, factory, events);
            }
            list.add(component);
        }
        return list;
    }

    @Override
    public void onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void prepare() {}

    @Override
    public void onStop() {}

    @Override
    public Object createCollection() {
        // Kind 10 gives an insertion-ordered list, and every other kind gives an insertion-ordered
        // map.
        switch (kind) {
            case 10:
                return new ArrayList<>();
            default:
                return new LinkedHashMap<>();
        }
    }

    @Override
    public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // A null provider uses the platform's default provider lookup; otherwise the engine comes
        // only from the given provider. An unknown algorithm throws NoSuchAlgorithmException.
        switch (kind) {
            case 1:
                return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
            default:
                return provider == null ? Mac.getInstance(algorithm) : Mac.getInstance(algorithm, provider);
        }
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void onValue(Object value) {}

    @Override
    public Loader acquireSession(Dispatcher dispatcher, TrackFormat format) {
        // Formats without DRM data get null, meaning no session. DRM formats get a loader that
        // carries a DrmError with code 6001 wrapping UnsupportedDrm.
        if (format.drmData == null) {
            return null;
        }
        return new Loader(19, new DrmError(6001, new UnsupportedDrm()));
    }

    // Two digits share one codeword; any other character may first switch to another mode.
    @Override
    public void decodeSegments(EncodeState state) {
        int pos = state.pos;
        String text = state.text;
        int length = text.length();
        int digitCount;
        // Counts consecutive digits starting at pos. When pos reaches the end, ch keeps the last
        // character, and the pos check ends the loop. For example, "12a" from pos 0 gives a count
        // of 2.
        if (pos < length) {
            char ch = text.charAt(pos);
            digitCount = 0;
            while (EncoderUtils.isDigit(ch) && pos < length) {
                digitCount++;
                if (++pos < length) {
                    ch = text.charAt(pos);
                }
            }
        } else {
            digitCount = 0;
        }
        // Only the first two digits are used even when more follow; later calls consume the rest
        // two at a time.
        if (digitCount >= 2) {
            int first = text.charAt(state.pos);
            int second = text.charAt(state.pos + 1);
            if (!EncoderUtils.isDigit((char) first) || !EncoderUtils.isDigit((char) second)) {
                throw new IllegalArgumentException("not digits: " + (char) first + (char) second);
            }
            // Subtracting 48, the code of '0', turns the characters into digit values. For
            // example, "42" gives 4*10 + 2 + 130 = 172, and pos moves on by 2.
            first -= 48;
            second -= 48;
            state.writeCodeword((char) (second + first * 10 + 130));
            state.pos += 2;
            return;
        }
        int current = state.currentChar();
        // A non-zero mode writes that mode's latch codeword and sets nextMode, leaving pos
        // unchanged so the same character is encoded by the next mode.
        int mode = EncoderUtils.lookAhead(text, state.pos, 0);
        if (mode != 0) {
            switch (mode) {
                case 1:
                    state.writeCodeword('\u00e6');
                    state.nextMode = 1;
                    return;
                case 2:
                    state.writeCodeword('\u00ef');
                    state.nextMode = 2;
                    return;
                case 3:
                    state.writeCodeword('\u00ee');
                    state.nextMode = 3;
                    return;
                case 4:
                    state.writeCodeword('\u00f0');
                    state.nextMode = 4;
                    return;
                case 5:
                    state.writeCodeword('\u00e7');
                    state.nextMode = 5;
                    return;
                default:
                    throw new IllegalStateException("Illegal mode: ".concat(String.valueOf(mode)));
            }
        }
        // Extended characters take two codewords: a fixed prefix, then the value minus 127.
        // Character 200, for example, writes the prefix and then 73.
        if (EncoderUtils.isExtendedAscii((char) current)) {
            state.writeCodeword('\u00eb');
            current -= 127;
            state.writeCodeword((char) current);
            state.pos++;
            return;
        }
        // Other characters are written as their value plus one, so 'A' (65) becomes codeword 66.
        state.writeCodeword((char) (current + 1));
        state.pos++;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public DataChannel newRequest(int port) throws DataException {
        // The first channel opens on spec 0. Its local port decides which of the two channels is
        // returned.
        UdpChannel first = new UdpChannel();
        UdpChannel second = new UdpChannel();
        boolean firstIsEven = false;
        try {
            DataSpec spec = FileUtils.createSpec(0);
            first.source.open(spec);
            int localPort = first.getLocalPort();
            // For local port 5000 the partner opens on 5001 and the first channel is returned; for
            // 5001 the partner opens on 5000 and the second is returned. The returned channel is
            // always the one on the even port, with the other set as its paired channel.
            if (localPort % 2 == 0) {
                firstIsEven = true;
            }
            // the partner channel takes the neighbouring port
            DataSpec pairSpec = FileUtils.createSpec(firstIsEven ? localPort + 1 : localPort - 1);
            second.source.open(pairSpec);
            if (firstIsEven) {
                first.paired = second;
                return first;
            }
            second.paired = first;
            return second;
        } catch (IOException e) {
            // On any IOException both channels are closed quietly before the exception is
            // rethrown, including one that never opened.
            StreamUtils.closeQuietly(first);
            StreamUtils.closeQuietly(second);
            throw e;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {}

    @Override
    public void release() {}

    @Override
    public long now() {
        // Uses milliseconds since boot, counting deep sleep, so values keep increasing even when
        // the wall clock is changed.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public void setPlayer(Looper looper, PlayerInfo player) {}

    @Override
    public void setActive(boolean active) {}
}
