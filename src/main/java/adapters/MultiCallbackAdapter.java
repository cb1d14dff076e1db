/*
 * Lets one object serve many callback interfaces: each instance holds a numeric kind and a target,
 * and every interface method casts target to the type it needs, with some methods also switching
 * on kind. Constructors pick the kind and build or store the target, so calling a method whose
 * cast does not fit the target fails with ClassCastException. The largest path handles DASH
 * manifest loads with kind 3: onLoadCompleted accepts a refreshed manifest or rejects it by
 * retrying or failing, then starts resolving the clock offset, and onLoadError picks a retry
 * policy. A second path writes arbitrary values as JSON, recursing through serialize,
 * serializeCollection and serializeMap, and falls back to the ObjectResolver target for unknown
 * types. Other methods forward permission results, count down a latch, rotate a crop image or
 * resolve audio settings.
 */
package adapters;

import app.media.core.DashSourceError;

import messaging.EventSink;
import messaging.MessageSink;
import messaging.MethodResult;

import configuration.ConfigSource;
import configuration.ConfigUtil;
import configuration.ConfigView;
import configuration.MutableConfig;
import configuration.OptionKey;
import configuration.StreamConfigKey;
import configuration.StreamSharingMode;

import resources.ResourceCallback;

import app.media.core.LoadInfo;

import listeners.CancelListener;
import listeners.Loader;
import listeners.Releasable;

import audio.AudioUtils;

import app.compat.DashManifest;
import app.compat.NamePair;
import app.compat.TaggedDelegate;

import sinks.SinkHolder;

import app.dispatch.ObjectBuilder;

import rotation.AngleReporter;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.LaunchedFragmentInfo;
import androidx.fragment.app.FragmentManager;

import com.chavesgu.images_picker.ucrop.UCropActivity;
import com.chavesgu.images_picker.ucrop.view.GestureCropImageView;
import com.dexterous.flutterlocalnotifications.PermissionRequestListener;

import app.tasks.ErrorReporter;
import app.tasks.PromiseResult;

import loaders.ChannelFactory;
import loaders.ChannelListener;
import loaders.ChannelRequest;
import loaders.ChannelRequestFactory;
import loaders.ChannelResult;
import loaders.IndexedChannel;
import loaders.TokenHolder;

import upstream.DataSource;
import upstream.DataSourceFactory;
import upstream.DataSpec;
import upstream.HttpStatusError;
import upstream.LoadErrorAction;
import upstream.Loadable;
import upstream.ManifestLoadable;
import upstream.ManifestParseException;
import upstream.NetworkError;

import crypto.EngineFactory;
import crypto.CipherProvider;

import io.sentry.ILogger;
import io.sentry.JsonSerializable;
import io.sentry.SentryLevel;

import errors.TimeOffsetException;

import app.media2.MultiTypeHandler;

import dash.DashMediaSource;
import dash.DashSourceHolder;
import dash.ManifestCallback;
import dash.UtcTimingParser;

import util.AndroidUtil;
import util.ErrorLog;

import retry.LoadErrorPolicy;

import video.DisplayReceiver;
import capture.SessionCallback;

import futures.FutureListener;
import results.ResultCallback;
import widgets.WheelListener;
import supply.ValueSupplier;

import delegates.DelegateChannel;

import streams.ContentStreamLoader;
import streams.ContentStreamOpener;

import audioconfig.AudioSpec;
import audiosettings.AudioDefaults;

import v4.CaptureFiles;

import numbers.IntSink;
import contexts.ContextHolder;
import quirks.QuirkSet;
import targets.ConfigKeys;
import sharing.ConfigWrapper;
import sharing.PreviewUseCase;
import reflection.ObjectResolver;
import jsonwriting.JsonSink;
import transform.TransformListener;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.URI;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Currency;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicIntegerArray;

import javax.crypto.NoSuchPaddingException;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.media.MediaCodec;
import android.net.Uri;
import android.util.Log;
import android.util.Range;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

public final class MultiCallbackAdapter implements DataSource, MessageSink, ConfigSource, ResourceCallback, WheelListener, Releasable, Loader, CancelListener, ResultCallback, FutureListener, PermissionRequestListener, ChannelListener, ChannelFactory, CipherProvider, ValueSupplier {
    /**
     * Selects the behaviour in methods that switch on it, for example 3 for manifest loads, 12 for
     * the latch and 21 or 22 in build; methods that do not switch on it use target whatever the
     * kind.
     */
    public final int kind;
    /**
     * The object each callback casts to the type it needs; it is not final, and the (int, byte)
     * constructor leaves it null for kinds other than 12, 20, 21 and 23.
     */
    public Object target;

    public MultiCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Digits, '#' and '*'.
    public static boolean isDialpadKey(int code) {
        // ASCII '0' to '9' are 48 to 57, '#' is 35 and '*' is 42.
        return 48 <= code && code <= 57 || code == 35 || code == 42;
    }

    private final void ignoreLoadCanceled(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
    }

    /**
     * Runs for kind 3 once a manifest load finishes, with the DashMediaSource as target. It
     * reports the completed load and rejects a stale or out-of-sync dynamic manifest by retrying
     * or failing. Otherwise it installs the new manifest, and for the first manifest it starts
     * resolving the clock offset before processManifest runs.
     */
    private final void onManifestLoadCompleted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
        ManifestLoadable manifestLoadable = (ManifestLoadable) loadable;
        DashMediaSource dashMediaSource = (DashMediaSource) target;
        Object idSource = LoadInfo.idSource;
        long taskId = manifestLoadable.taskId;
        Uri loadedUri = manifestLoadable.dataSource.lastOpenedUri;
        LoadInfo loadEventInfo = new LoadInfo();
        dashMediaSource.eventDispatcher.loadCompleted(loadEventInfo, manifestLoadable.type);
        DashManifest newManifest = (DashManifest) manifestLoadable.result;
        DashManifest oldManifest = dashMediaSource.manifest;
        int oldPeriodCount;
        if (oldManifest == null) {
            oldPeriodCount = 0;
        } else {
            oldPeriodCount = oldManifest.periods.size();
        }
        long newStartMs = newManifest.getPeriod(0).startMs;
        int removedPeriodCount;
        // Counts the old periods that start before the new manifest's first period, which have
        // dropped off the front; old starts 0, 10000 and 20000 ms against a new first start of
        // 10000 give 1. The new manifest must have at least one period, because its first period
        // is read unconditionally.
        for (removedPeriodCount = 0; removedPeriodCount < oldPeriodCount
                && dashMediaSource.manifest.getPeriod(removedPeriodCount).startMs < newStartMs; removedPeriodCount++) {
        }
        // Only dynamic manifests are checked; breaking out of this block accepts the manifest and
        // resets staleReloadAttempts, while a static manifest skips the block without touching the
        // counter.
        staleCheck: {
            if (newManifest.dynamic) {
                // The new manifest must hold at least as many periods as the old ones that remain:
                // 3 old periods with 1 removed against 2 new ones gives 3 - 1 = 2 <= 2, which
                // passes.
                if (oldPeriodCount - removedPeriodCount <= newManifest.periods.size()) {
                    long expiredPublishTimeUs = dashMediaSource.expiredPublishTimeUs;
                    // The sentinel means no expiry time is recorded, so the publish time is not
                    // compared.
                    if (expiredPublishTimeUs == -9223372036854775807L) {
                        dashMediaSource.staleReloadAttempts = 0;
                        break staleCheck;
                    }
                    long publishTimeMs = newManifest.publishTimeMs;
                    // publishTimeMs is scaled to microseconds before the comparison and must be
                    // strictly later, so an equal time counts as stale.
                    if (1000L * publishTimeMs > expiredPublishTimeUs) {
                        dashMediaSource.staleReloadAttempts = 0;
                        break staleCheck;
                    }
                    Log.w("DashMediaSource",
                            new StringBuilder(73).append("Loaded stale dynamic manifest: ").append(publishTimeMs).append(", ")
                            .append(expiredPublishTimeUs).toString());
                } else {
                    Log.w("DashMediaSource", "Loaded out of sync manifest");
                }
                // The post-increment compares the count from before this attempt, so the policy's
                // minimum retry count bounds how many reloads are scheduled. The delay uses the
                // count after it: 1 gives 0 ms, 3 gives 2000 ms, and 7 or more is capped at 5000
                // ms.
                if (dashMediaSource.staleReloadAttempts++ < dashMediaSource.loadErrorPolicy.getMinRetryCount(manifestLoadable.type)) {
                    long delayMs = Math.min((dashMediaSource.staleReloadAttempts - 1) * 1000, 5000);
                    // The runnable posted here is whatever refreshRunnable holds now, because this
                    // path returns before the assignment below.
                    dashMediaSource.handler.postDelayed(dashMediaSource.refreshRunnable, delayMs);
                    return;
                }
                // Once retries are used up the source records a fatal error and keeps its old
                // manifest.
                dashMediaSource.fatalError = new DashSourceError();
                return;
            }
        }
        dashMediaSource.manifest = newManifest;
        // Later refreshes reload from the current manifestUri with this load's type and parser,
        // and report back to this adapter, so they return to this method.
        dashMediaSource.refreshRunnable = () -> dashMediaSource.loader.startLoading(new ManifestLoadable(dashMediaSource.dataSourceFactory, dashMediaSource.manifestUri, manifestLoadable.type, manifestLoadable.parser), this, 1);
        boolean loadPending = dashMediaSource.loadPending;
        // A pending load survives only for a dynamic manifest; a static one clears it.
        dashMediaSource.loadPending = newManifest.dynamic & loadPending;
        // The start time is rebuilt by subtracting the duration from the end time; an end of 5000
        // ms and a duration of 300 ms give 4700 ms.
        dashMediaSource.loadStartTimestampMs = elapsedRealtimeMs - loadDurationMs;
        dashMediaSource.loadEndTimestampMs = elapsedRealtimeMs;
        // The URI swap runs under uriLock, and only when the loaded URI is the same object as the
        // current manifestUri (reference equality), so a URI replaced while this load ran is left
        // alone. The manifest's own location wins, and otherwise the URI the data source last
        // opened is used.
        synchronized (dashMediaSource.uriLock) {
            if (manifestLoadable.dataSpec.uri == dashMediaSource.manifestUri) {
                Uri location = dashMediaSource.manifest.location;
                dashMediaSource.manifestUri = location == null ? manifestLoadable.dataSource.lastOpenedUri : location;
            }
        }
        // Only the first manifest, with no old periods, resolves the clock offset; later manifests
        // shift firstPeriodId by the periods dropped at the front, so 4 with 1 removed becomes 5.
        if (oldPeriodCount == 0) {
            DashManifest manifest = dashMediaSource.manifest;
            if (manifest.dynamic) {
                NamePair utcTiming = manifest.utcTiming;
                if (utcTiming != null) {
                    // Each scheme matches in both its 2014 and 2012 form. Direct parses the value
                    // in place, http-iso and http-xsdate fetch it from utcTiming.second with
                    // different parsers, and ntp calls loadNtpTimeOffset. Any other scheme logs an
                    // error and processes the manifest at once.
                    String scheme = utcTiming.first;
                    if (!AndroidUtil.areEqual(scheme, "urn:mpeg:dash:utc:direct:2014") && !AndroidUtil.areEqual(scheme, "urn:mpeg:dash:utc:direct:2012")) {
                        if (!AndroidUtil.areEqual(scheme, "urn:mpeg:dash:utc:http-iso:2014")
                                && !AndroidUtil.areEqual(scheme, "urn:mpeg:dash:utc:http-iso:2012")) {
                            if (!AndroidUtil.areEqual(scheme, "urn:mpeg:dash:utc:http-xsdate:2014")
                                    && !AndroidUtil.areEqual(scheme, "urn:mpeg:dash:utc:http-xsdate:2012")) {
                                if (!AndroidUtil.areEqual(scheme, "urn:mpeg:dash:utc:ntp:2014")
                                        && !AndroidUtil.areEqual(scheme, "urn:mpeg:dash:utc:ntp:2012")) {
                                    ErrorLog.error("DashMediaSource", "Failed to resolve time offset.",
                                            new IOException("Unsupported UTC timing scheme"));
                                    dashMediaSource.processManifest(true);
                                } else {
                                    dashMediaSource.loadNtpTimeOffset();
                                }
                            } else {
                                io.sentry.hints.XsDateTimeParser parser = new io.sentry.hints.XsDateTimeParser();
                                DataSourceFactory dataSourceFactory = dashMediaSource.dataSourceFactory;
                                Uri timingUri = Uri.parse(utcTiming.second);
                                // The timing load uses type 5 and reports to a ManifestCallback
                                // for the source; it is started before its loadStarted event,
                                // which carries the timing request's DataSpec rather than the
                                // manifest's.
                                ManifestLoadable timingLoadable = new ManifestLoadable(dataSourceFactory, timingUri, 5, parser);
                                ManifestCallback callback = new ManifestCallback(dashMediaSource);
                                dashMediaSource.loader.startLoading(timingLoadable, callback, 1);
                                DataSpec dataSpec = timingLoadable.dataSpec;
                                LoadInfo timingEventInfo = new LoadInfo(dataSpec);
                                dashMediaSource.eventDispatcher.loadStarted(timingEventInfo, timingLoadable.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
                            }
                        } else {
                            UtcTimingParser parser = new UtcTimingParser();
                            DataSourceFactory dataSourceFactory = dashMediaSource.dataSourceFactory;
                            Uri timingUri = Uri.parse(utcTiming.second);
                            ManifestLoadable timingLoadable = new ManifestLoadable(dataSourceFactory, timingUri, 5, parser);
                            ManifestCallback callback = new ManifestCallback(dashMediaSource);
                            dashMediaSource.loader.startLoading(timingLoadable, callback, 1);
                            DataSpec dataSpec = timingLoadable.dataSpec;
                            LoadInfo timingEventInfo = new LoadInfo(dataSpec);
                            dashMediaSource.eventDispatcher.loadStarted(timingEventInfo, timingLoadable.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
                        }
                    } else {
                        try {
                            // The offset is the parsed time minus the moment the manifest finished
                            // loading, so 1,000,500 ms against a loadEndTimestampMs of 1,000,000
                            // gives 500 ms. processManifest(true) runs whether parsing succeeds or
                            // fails.
                            dashMediaSource.timeOffsetMs = AndroidUtil.parseDateTime(utcTiming.second) - dashMediaSource.loadEndTimestampMs;
                            dashMediaSource.processManifest(true);
                        } catch (TimeOffsetException timeOffsetException) {
                            ErrorLog.error("DashMediaSource", "Failed to resolve time offset.", timeOffsetException);
                            dashMediaSource.processManifest(true);
                        }
                    }
                } else {
                    // A dynamic manifest without UTC timing falls back to loadNtpTimeOffset.
                    dashMediaSource.loadNtpTimeOffset();
                }
            } else {
                // A static manifest needs no offset and is processed right away.
                dashMediaSource.processManifest(true);
            }
        } else {
            dashMediaSource.firstPeriodId += removedPeriodCount;
            dashMediaSource.processManifest(true);
        }
    }

    @Override
    public void complete(boolean granted) {
        // The grant flag is boxed and delivered as the success value, so a refusal still arrives
        // as a success carrying false.
        Boolean result = granted;
        ((MethodResult) target).success(result);
    }

    @Override
    public void onAlreadyInProgress() {
        ((MethodResult) target).error("permissionRequestInProgress", "Another permission request is already in progress", null);
    }

    @Override
    public ChannelResult build(ChannelRequest request) {
        // Kind 21 pairs with the TokenHolder built by the (int, byte) constructor, and 22 wraps
        // this adapter itself. Every other kind expects a TaggedDelegate target, which kind 23
        // builds.
        switch (kind) {
            case 21:
                return new IndexedChannel(1, (TokenHolder) target);
            case 22:
                return new ChannelRequestFactory(this);
            default:
                return new DelegateChannel((TaggedDelegate) target);
        }
    }

    @Override
    public void resetListener(Object arguments) {
        // The sink is cleared before notifyChanged runs; registerListener does the reverse with a
        // new sink.
        SinkHolder sinkHolder = (SinkHolder) target;
        sinkHolder.eventSink = null;
        sinkHolder.notifyChanged();
    }

    @Override
    public void accept(DisplayReceiver receiver) {
        receiver.setDisplay(((WindowManager) target).getDefaultDisplay());
    }

    @Override
    public void onDataReceived(Object result) {
        // Only kind 12 acts, releasing the latch created with count 1 by the (int, byte)
        // constructor; the other kinds return without using the result.
        switch (kind) {
            case 8:
                {
                    PromiseResult promiseResult = (PromiseResult) result;
                    return;
                }
            case 12:
                ((CountDownLatch) target).countDown();
                return;
            default:
                {
                    Void unused = (Void) result;
                    return;
                }
        }
    }

    /**
     * Cancellation releases the same latch as success and failure. With a count of 1, the first
     * outcome wakes any waiter and later countDown calls change nothing.
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public void onScroll(float delta) {
        // Wheel deltas rotate the image about the centre of the crop rectangle.
        GestureCropImageView cropImageView = ((UCropActivity) target).gestureCropImageView;
        // Scale the wheel movement down to a rotation angle.
        float angle = delta / 42.0F;
        RectF cropRect = cropImageView.cropRect;
        float centerX = cropRect.centerX();
        float centerY = cropRect.centerY();
        // A zero angle skips both the matrix update and the label. A delta of 84 gives 2.0, which
        // postRotate takes in degrees.
        if (angle != 0.0F) {
            Matrix imageMatrix = cropImageView.currentImageMatrix;
            imageMatrix.postRotate(angle, centerX, centerY);
            cropImageView.setImageMatrix(imageMatrix);
            TransformListener listener = cropImageView.transformListener;
            if (listener != null) {
                float[] values = cropImageView.matrixValues;
                imageMatrix.getValues(values);
                // Matrix.getValues puts scale X at index 0 and skew X at index 1; for a rotation
                // by r these are cos r and -sin r, both scaled equally by any zoom, so negating
                // atan2 recovers r. After 30 degrees, a skew of -0.5 and a scale of 0.866 give
                // 30.0.
                double skewX = values[1];
                imageMatrix.getValues(values);
                // Radians to degrees.
                float currentAngle = (float) -(Math.atan2(skewX, values[0]) * 57.29577951308232);
                // The listener is cast to AngleReporter. If its activity's label exists, it shows
                // the angle to one decimal in the default locale, for example 30.0°.
                TextView angleText = ((AngleReporter) listener).activity.rotateAngleText;
                if (angleText != null) {
                    angleText.setText(String.format(Locale.getDefault(), "%.1f\u00b0", Float.valueOf(currentAngle)));
                }
            }
        }
    }

    @Override
    public void onReset() {
    }

    @Override
    public ConfigView getMutableConfig() {
        // Returns the target itself as the view, so changes through either reference reach the
        // same config.
        return (MutableConfig) target;
    }

    /**
     * When scrolling ends the image is fitted back to the crop bounds, after onScrollStart
     * cancelled any running animation.
     */
    @Override
    public void onScrollEnd() {
        ((UCropActivity) target).gestureCropImageView.setImageToWrapCropBounds(true);
    }

    @Override
    public Object get() {
        // Resolves capture settings from the AudioSpec target. Source and source format come from
        // AudioUtils, and a channel count of -1 falls back to 1. A sample rate range equal to the
        // default range falls back to 44100 Hz; otherwise the rate is resolved from the range, the
        // channel count and the format, with the range's upper end as the last argument.
        AudioSpec audioSpec = (AudioSpec) target;
        int audioSource = AudioUtils.resolveAudioSource(audioSpec);
        int sourceFormat = AudioUtils.resolveSourceFormat(audioSpec);
        int channelCount = audioSpec.channelCount;
        if (channelCount == -1) {
            CaptureFiles.debug("DefAudioResolver", "Using fallback AUDIO channel count: 1");
            channelCount = 1;
        } else {
            CaptureFiles.debug("DefAudioResolver", "Using supplied AUDIO channel count: " + channelCount);
        }
        Range defaultSampleRate = AudioSpec.DEFAULT_SAMPLE_RATE;
        Range sampleRate = audioSpec.sampleRate;
        int sampleRateHz;
        if (defaultSampleRate.equals(sampleRate)) {
            CaptureFiles.debug("DefAudioResolver", "Using fallback AUDIO sample rate: 44100Hz");
            sampleRateHz = 44100;
        } else {
            sampleRateHz = AudioUtils.resolveSampleRate(sampleRate, channelCount, sourceFormat, (Integer) sampleRate.getUpper());
            CaptureFiles.debug("DefAudioResolver", "Using AUDIO sample rate resolved from AudioSpec: " + sampleRateHz + "Hz");
        }
        List sampleRates = AudioDefaults.SAMPLE_RATES;
        // The builder's four fields are filled from the resolved values before build produces the
        // returned object.
        ObjectBuilder builder = new ObjectBuilder(17, false);
        builder.source = -1;
        builder.sampleRate = -1;
        builder.channelCount = -1;
        builder.sourceFormat = -1;
        builder.source = audioSource;
        builder.sourceFormat = sourceFormat;
        builder.channelCount = channelCount;
        builder.sampleRate = sampleRateHz;
        return builder.build();
    }

    @Override
    public void onEncodeError(Throwable error) {
        // Kind 8 logs the failure and terminates the session. Other kinds forward the error to the
        // ErrorReporter held by the MultiTypeHandler target, with code 1 for
        // MediaCodec.CodecException and 0 for anything else.
        switch (kind) {
            case 8:
                CaptureFiles.error("VideoEncoderSession", "VideoEncoder configuration failed.", error);
                ((SessionCallback) target).terminate();
                return;
            default:
                {
                    boolean isCodecError = error instanceof MediaCodec.CodecException;
                    MultiTypeHandler handler = (MultiTypeHandler) target;
                    if (isCodecError) {
                        ErrorReporter reporter = (ErrorReporter) handler.target;
                        Throwable codecError = (MediaCodec.CodecException) error;
                        reporter.report(1, codecError.getMessage(), codecError);
                    } else {
                        ((ErrorReporter) handler.target).report(0, error.getMessage(), error);
                    }
                    return;
                }
        }
    }

    @Override
    public void registerListener(Object arguments, EventSink eventSink) {
        // The new sink is stored before notifyChanged runs, the counterpart of resetListener.
        SinkHolder sinkHolder = (SinkHolder) target;
        sinkHolder.eventSink = eventSink;
        sinkHolder.notifyChanged();
    }

    @Override
    public StreamConfigKey getUseCaseConfig() {
        // Unlike getMutableConfig, this converts the config with ConfigUtil.from and wraps the
        // result instead of returning the target itself.
        return new ConfigWrapper(ConfigUtil.from((MutableConfig) target));
    }

    @Override
    public LoadErrorPolicy onLoadError(Loadable loadable, IOException error, int errorCount) {
        // Kind 3 picks the retry policy for a failed manifest load. Other kinds treat the error as
        // a failed time-offset lookup: they log it, process the manifest anyway and never retry.
        Throwable cause = error;
        switch (kind) {
            case 3:
                {
                    ManifestLoadable manifestLoadable = (ManifestLoadable) loadable;
                    DashMediaSource dashMediaSource = (DashMediaSource) target;
                    Object idSource = LoadInfo.idSource;
                    long taskId = manifestLoadable.taskId;
                    Uri loadedUri = manifestLoadable.dataSource.lastOpenedUri;
                    LoadInfo loadEventInfo = new LoadInfo();
                    long retryDelayMs;
                    retry: {
                        // Errors of these four types skip the cause walk and take the no-retry
                        // sentinel. For other errors the cause chain is walked, and a
                        // ManifestParseException with reason 2008 anywhere in it is fatal too.
                        // Reaching the end of the chain retries after min((errorCount - 1) * 1000,
                        // 5000) ms: 0 ms on the first error, 2000 ms on the third and 5000 ms from
                        // the sixth.
                        if (!(error instanceof TimeOffsetException) && !(error instanceof FileNotFoundException) && !(error instanceof NetworkError)
                                && !(error instanceof HttpStatusError)) {
                            int defaultReason = ManifestParseException.DEFAULT_REASON;
                            while (true) {
                                if (cause == null) {
                                    retryDelayMs = Math.min((errorCount - 1) * 1000, 5000);
                                    break retry;
                                }
                                if (cause instanceof ManifestParseException && ((ManifestParseException) cause).reason == 2008) {
                                    break;
                                }
                                cause = cause.getCause();
                            }
                        }
                        retryDelayMs = -9223372036854775807L;
                    }
                    LoadErrorPolicy action;
                    // The sentinel delay marks no retry and maps to the fatal action.
                    if (retryDelayMs == -9223372036854775807L) {
                        action = LoadErrorAction.DONT_RETRY_FATAL;
                    } else {
                        action = new LoadErrorPolicy(0, 4, retryDelayMs, false);
                    }
                    // The load is reported as canceled exactly when the chosen action does not
                    // retry.
                    boolean wasCanceled = !action.isRetry();
                    dashMediaSource.eventDispatcher.loadError(loadEventInfo, manifestLoadable.type, error, wasCanceled);
                    return action;
                }
            default:
                {
                    DashMediaSource dashMediaSource = ((DashSourceHolder) target).source;
                    ErrorLog.error("DashMediaSource", "Failed to resolve time offset.", error);
                    dashMediaSource.processManifest(true);
                    return LoadErrorAction.DONT_RETRY;
                }
        }
    }

    @Override
    public void onPermissionsResult(Object result) {
        Map map = (Map) result;
        // Keys and values are paired by position, which relies on keySet() and values() of the
        // same unchanged map iterating in the same order. True becomes 0 and false -1, Android's
        // values for granted and denied, and a null value throws NullPointerException when
        // unboxed.
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList grants = new ArrayList<>(map.values());
        int[] grantResults = new int[grants.size()];
        for (int i = 0; i < grants.size(); i++) {
            grantResults[i] = ((Boolean) grants.get(i)).booleanValue() ? 0 : -1;
        }
        FragmentManager fragmentManager = (FragmentManager) target;
        // The result goes to the oldest pending launch, which is removed here; with nothing
        // pending the result is only logged.
        LaunchedFragmentInfo request = fragmentManager.launchedFragments.pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
        } else {
            ObjectBuilder fragmentStore = fragmentManager.fragmentStore;
            String who = request.fragmentWho;
            // The fragment is found by its who identifier and receives the stored request code; if
            // it is gone, the result is dropped with a warning.
            if (fragmentStore.find(who) == null) {
                Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
            } else {
                ((Fragment) fragmentStore.find(who)).onRequestPermissionsResult(request.fragmentRequestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onFailure(Exception exception) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public ContentStreamOpener buildFetcher(Uri uri) {
        return new ContentStreamLoader((ContentResolver) target, uri, 0);
    }

    @Override
    public void onScrollStart() {
        ((UCropActivity) target).gestureCropImageView.cancelAllAnimations();
    }

    /**
     * The value reaches the IntSink only when success is true; a failed result is dropped without
     * notice.
     */
    public void dispatch(int value, boolean success) {
        IntSink sink = (IntSink) target;
        if (success) {
            sink.accept(value);
        }
    }

    @Override
    public Object getInstance(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // The two named providers are tried in order and any that are not installed are skipped.
        // The first provider that yields an instance wins, and exceptions from providers that fail
        // are swallowed. If none is installed or all fail, the factory is called once more with a
        // null provider, and any exception from that call reaches the caller.
        String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
        ArrayList<Provider> providers = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Provider provider = Security.getProvider(providerNames[i]);
            if (provider != null) {
                providers.add(provider);
            }
        }
        Iterator<Provider> iterator = providers.iterator();
        Exception firstError = null;
        while (true) {
            boolean hasNext = iterator.hasNext();
            EngineFactory factory = (EngineFactory) target;
            if (!hasNext) {
                return factory.getInstance(algorithm, null);
            }
            Provider provider = iterator.next();
            try {
                return factory.getInstance(algorithm, provider);
            } catch (Exception exception) {
                if (firstError == null) {
                    firstError = exception;
                }
            }
        }
    }

    @Override
    public void onLoadCanceled(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        // Only kind 3 reports the cancellation, with the manifest load's type; other kinds return
        // at once.
        switch (kind) {
            case 3:
                {
                    ManifestLoadable manifestLoadable = (ManifestLoadable) loadable;
                    DashMediaSource dashMediaSource = (DashMediaSource) target;
                    Object idSource = LoadInfo.idSource;
                    long taskId = manifestLoadable.taskId;
                    Uri loadedUri = manifestLoadable.dataSource.lastOpenedUri;
                    LoadInfo loadEventInfo = new LoadInfo();
                    dashMediaSource.eventDispatcher.loadCanceled(loadEventInfo, manifestLoadable.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onLoadCompleted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
        // Kind 3 handles a finished manifest load; other kinds treat target as a DashSourceHolder
        // waiting on a timing load.
        switch (kind) {
            case 3:
                onManifestLoadCompleted(loadable, elapsedRealtimeMs, loadDurationMs);
                return;
            default:
                {
                    DashSourceHolder holder = (DashSourceHolder) target;
                    boolean initialized;
                    // The flag is read under ErrorLog.lock and acted on after the lock is
                    // released. If it is false, an IOException wrapping a
                    // ConcurrentModificationException is logged as an offset failure and the
                    // manifest is processed; otherwise the holder's onInitialized runs.
                    synchronized (ErrorLog.lock) {
                        initialized = ErrorLog.initialized;
                    }
                    if (!initialized) {
                        IOException error = new IOException(new ConcurrentModificationException());
                        DashMediaSource dashMediaSource = holder.source;
                        ErrorLog.error("DashMediaSource", "Failed to resolve time offset.", error);
                        dashMediaSource.processManifest(true);
                    } else {
                        holder.onInitialized();
                    }
                    return;
                }
        }
    }

    /**
     * Types are checked in a fixed order. Null comes first because later branches call
     * value.getClass(). JsonSerializable is tested before Collection and Map, so a type that is
     * both writes itself. A failing Date or TimeZone is logged and written as null. An unmatched
     * value is converted by the ObjectResolver target and serialized again, and if that throws,
     * the string [OBJECT] is written instead.
     */
    public void serialize(JsonSink sink, ILogger logger, Object value) {
        if (value == null) {
            sink.writeNull();
        } else if (value instanceof Character) {
            sink.writeString(Character.toString(((Character) value).charValue()));
        } else if (value instanceof String) {
            sink.writeString((String) value);
        } else if (value instanceof Boolean) {
            sink.writeBoolean((Boolean) value);
        } else if (value instanceof Number) {
            sink.writeNumber((Number) value);
        } else if (value instanceof Date) {
            Date date = (Date) value;
            try {
                sink.writeString(io.sentry.config.DateUtils.getTimestamp(date));
            } catch (Exception exception) {
                logger.log(SentryLevel.ERROR, "Error when serializing Date", exception);
                sink.writeNull();
            }
        } else if (value instanceof TimeZone) {
            TimeZone zone = (TimeZone) value;
            try {
                sink.writeString(zone.getID());
            } catch (Exception exception) {
                logger.log(SentryLevel.ERROR, "Error when serializing TimeZone", exception);
                sink.writeNull();
            }
        } else if (value instanceof JsonSerializable) {
            ((JsonSerializable) value).serialize(sink, logger);
        } else if (value instanceof Collection) {
            serializeCollection(sink, logger, (Collection) value);
        } else if (value.getClass().isArray()) {
            serializeCollection(sink, logger, Arrays.asList((Object[]) value));
        } else if (value instanceof Map) {
            serializeMap(sink, logger, (Map) value);
        } else if (value instanceof Locale) {
            sink.writeString(value.toString());
        } else if (value instanceof AtomicIntegerArray) {
            // An AtomicIntegerArray becomes a list and a Calendar a map, and both are then written
            // by the collection and map paths.
            serializeCollection(sink, logger, io.sentry.util.JsonSerializationUtils.atomicIntegerArrayToList((AtomicIntegerArray) value));
        } else if (value instanceof AtomicBoolean) {
            sink.writeBoolean(((AtomicBoolean) value).get());
        } else if (value instanceof URI) {
            sink.writeString(value.toString());
        } else if (value instanceof InetAddress) {
            sink.writeString(value.toString());
        } else if (value instanceof UUID) {
            sink.writeString(value.toString());
        } else if (value instanceof Currency) {
            sink.writeString(value.toString());
        } else if (value instanceof Calendar) {
            serializeMap(sink, logger, io.sentry.util.JsonSerializationUtils.calendarToMap((Calendar) value));
        } else if (value.getClass().isEnum()) {
            sink.writeString(value.toString());
        } else {
            try {
                serialize(sink, logger, ((ObjectResolver) target).resolve(logger, value));
            } catch (Exception exception) {
                logger.log(SentryLevel.ERROR, "Failed serializing unknown object.", exception);
                sink.writeString("[OBJECT]");
            }
        }
    }

    /**
     * Opens the array directly on the underlying gson writer rather than through JsonSink, writes
     * each element with serialize, then closes it. A full scope stack doubles, so 32 slots become
     * 64. closeScope accepts either the empty-array or the non-empty-array scope and writes ']'.
     * Any throwable, including the writer's IOException, is rethrown unchecked through
     * sneakyThrow.
     */
    public void serializeCollection(JsonSink sink, ILogger logger, Collection collection) {
        try {
            io.sentry.vendor.gson.stream.JsonWriter jsonWriter = sink.writer;
            // Opens an array: push the empty-array scope and write '['.
            jsonWriter.writeDeferredName();
            jsonWriter.beforeValue();
            int stackSize = jsonWriter.stackSize;
            int[] stack = jsonWriter.stack;
            if (stackSize == stack.length) {
                jsonWriter.stack = Arrays.copyOf(stack, stackSize * 2);
            }
            jsonWriter.stack[jsonWriter.stackSize++] = 1;
            jsonWriter.output.write(91);
            for (Object item : collection) {
                serialize(sink, logger, item);
            }
            jsonWriter.closeScope(1, 2, ']');
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void serializeMap(JsonSink sink, ILogger logger, Map map) {
        sink.beginObject();
        // Only String keys are written; other keys and their values are skipped, so the object can
        // have fewer members than the map. Each value is fetched with map.get and may recurse
        // through serialize.
        for (Object key : map.keySet()) {
            if (key instanceof String) {
                sink.name((String) key);
                serialize(sink, logger, map.get(key));
            }
        }
        sink.endObject();
    }

    public MultiCallbackAdapter(Context context) {
        // Kind 15 wraps the context in a ContextHolder built with false.
        kind = 15;
        ContextHolder holder = new ContextHolder(context, false);
        target = holder;
    }

    public MultiCallbackAdapter(int maxDepth) {
        // Kind 29 builds the ObjectResolver that serialize falls back on, with a new visited set
        // and the given depth limit.
        kind = 29;
        ObjectResolver resolver = new ObjectResolver();
        resolver.visited = new HashSet<>();
        resolver.maxDepth = maxDepth;
        target = resolver;
    }

    public MultiCallbackAdapter(boolean initialValue) {
        // Kind 2 holds a new AtomicBoolean with the given starting value.
        kind = 2;
        target = new AtomicBoolean(initialValue);
    }

    public MultiCallbackAdapter(QuirkSet quirks) {
        // Kind 0 keeps the IncorrectJpegMetadataQuirk looked up from the set.
        kind = 0;
        target = (IncorrectJpegMetadataQuirk) quirks.get(IncorrectJpegMetadataQuirk.class);
    }

    /**
     * Kind 6 prepares the config for a preview use case with stream sharing. An unset option makes
     * retrieveOption throw IllegalArgumentException, which is read as null. A target class other
     * than PreviewUseCase is rejected. After that the capture type and the target class are
     * inserted, and a missing target name becomes the canonical class name, a hyphen and a random
     * UUID.
     */
    public MultiCallbackAdapter(MutableConfig config) {
        kind = 6;
        target = config;
        OptionKey targetClassKey = ConfigKeys.TARGET_CLASS;
        Object targetName = null;
        Object targetClassValue = null;
        try {
            targetClassValue = config.retrieveOption(targetClassKey);
        } catch (IllegalArgumentException e) {
            // option not set
        }
        Class targetClass = (Class) targetClassValue;
        if (targetClass != null && !targetClass.equals(PreviewUseCase.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass);
        }
        StreamSharingMode captureType = StreamSharingMode.STREAM_SHARING;
        OptionKey captureTypeKey = StreamConfigKey.CAPTURE_TYPE;
        ((MutableConfig) target).insertOption(captureTypeKey, captureType);
        OptionKey classKey = ConfigKeys.TARGET_CLASS;
        MutableConfig mutableConfig = (MutableConfig) target;
        mutableConfig.insertOption(classKey, PreviewUseCase.class);
        OptionKey nameKey = ConfigKeys.TARGET_NAME;
        try {
            targetName = mutableConfig.retrieveOption(nameKey);
        } catch (IllegalArgumentException e) {
            // option not set
        }
        if (targetName == null) {
            String name = PreviewUseCase.class.getCanonicalName() + "-" + UUID.randomUUID();
            mutableConfig.insertOption(ConfigKeys.TARGET_NAME, name);
        }
    }

    /**
     * The byte argument only selects this overload. Kinds 12, 20, 21 and 23 get a new latch with
     * count 1, an IntSink, a TokenHolder or a TaggedDelegate, and any other kind leaves target
     * null.
     */
    public MultiCallbackAdapter(int kind, byte marker) {
        this.kind = kind;
        switch (kind) {
            case 12:
                target = new CountDownLatch(1);
                return;
            case 20:
                target = new IntSink(0);
                return;
            case 21:
                target = new TokenHolder(7);
                return;
            case 23:
                target = new TaggedDelegate(17);
                return;
            default:
                return;
        }
    }

    public MultiCallbackAdapter(EditText editText) {
        // Kind 5 wraps the EditText in a new handler object.
        kind = 5;
        target = new io.sentry.internal.debugmeta.DispatchingHandler(editText);
    }

    public MultiCallbackAdapter(Field field) {
        kind = 1;
        target = field;
        // The field is made accessible here, so later reflective reads and writes skip Java access
        // checks for it.
        field.setAccessible(true);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException where the result is thrown, so no throws clause is
        // needed. The unchecked cast is erased, so the original throwable propagates unchanged,
        // and the return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
