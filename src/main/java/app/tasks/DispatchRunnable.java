/*
 * Runs one of many small deferred tasks, chosen by an integer kind. Each kind casts target and
 * argument to the types it expects, so one Runnable class can be posted to executors and handlers
 * across encoder, camera surface, player and Sentry code. The caller must pair the kind with
 * matching target and argument types, or run throws ClassCastException. Some kinds chain: kind 0
 * posts a new kind 1 instance onto the encoder's callback executor. Others wrap work, running a
 * task and then releasing a lock or logging any failure.
 */
package app.tasks;

import camerasurface.SurfaceRequest;

import shared.CompositeHandle;
import shared.EventCollector;
import shared.KindedCallback;

import android.app.job.JobParameters;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.MediaFormat;
import android.view.Choreographer;
import android.view.Surface;

import androidx.camera.view.PreviewView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import locking.Releaser;

import io.sentry.Breadcrumb;
import io.sentry.SentryEnvelope;
import io.sentry.ISentryExecutorService;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.SpotlightIntegration;
import io.sentry.android.core.AnrIntegration;
import io.sentry.android.core.AndroidLogger;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.SystemEventsBreadcrumbsIntegration;
import io.sentry.android.core.VideoSizeChangedEvent;
import io.sentry.protocol.Contexts;
import io.sentry.protocol.User;

import java.util.Objects;

import player.ConcatTimeline;
import player.MediaTimeline;
import player.PlaybackInfoUpdate;
import player.PlaybackState;
import player.PlayerEventAction;
import formats.TrackFormat;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.internal.Intrinsics;

import common.PeriodTracker;

public final class DispatchRunnable implements Runnable
{
    /**
     * Selects the branch taken in run; it is fixed at construction.
     */
    public final int kind;
    /**
     * The receiver of the work and its input; their real types depend on kind.
     */
    public final Object target;
    public final Object argument;

    /**
     * Always uses kind 12, which stores the format as the player's current format; the evaluation
     * parameter is not stored.
     */
    public DispatchRunnable(videoevents.VideoEventDispatcher dispatcher, TrackFormat format, decoding.ReuseEvaluation evaluation)
    {
        this.kind = 12;
        this.target = dispatcher;
        this.argument = format;
    }

    /**
     * General form: the caller picks the kind and must supply target and argument of the types
     * that kind casts to.
     */
    public DispatchRunnable(Object target, Object argument, int kind)
    {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run()
    {
        switch (kind)
        {
            case 0:
            {
                final var codecReleaser = (CodecCallback) target;
                var format = (MediaFormat) argument;
                // A stopped callback means the codec was reset, so a late format change is logged
                // and dropped instead of forwarded.
                if (codecReleaser.stopped)
                {
                    v4.CaptureFiles.warn(codecReleaser.encoder.tag, "Receives onOutputFormatChanged after codec is reset.");
                    return;
                }
                // Only encoder state ordinals 1 through 6 forward the format; 0, 7 and 8 drop it,
                // and any other ordinal throws.
                switch (enums.EnumInts.ordinal(codecReleaser.encoder.state))
                {
                    case 0:
                    case 7:
                    case 8:
                        // No-op states. Just ignore.
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        EncoderCallback callback;
                        Executor executor;

                        // Callback and executor are read together under the encoder lock so the
                        // pair matches even if another thread replaces them.
                        synchronized (codecReleaser.encoder.lock)
                        {
                            callback = codecReleaser.encoder.callback;
                            executor = codecReleaser.encoder.callbackExecutor;
                        }

                        try
                        {
                            // Hands the format to the callback on the callback's own executor as
                            // kind 1 rather than calling it on the current thread.
                            executor.execute(new DispatchRunnable(callback, format, 1));
                        }
                        catch (RejectedExecutionException e)
                        {
                            // The executor rejected the task; only log it.
                            v4.CaptureFiles.error(codecReleaser.encoder.tag, "Unable to post to the supplied executor.", e);
                        }
                        break;

                    default:
                        throw new IllegalStateException("Unknown state: "
                                .concat(android.support.v4.media.session.MiscHelpers.encoderStateName(codecReleaser.encoder.state)));
                }
                break;
            }
            // Second half of kind 0: wraps the new media format in a supplier and reports it as
            // the output configuration.
            case 1:
                ((EncoderCallback) target).onOutputConfigUpdate(new recording.FormatSupplier(17, (MediaFormat) argument));
                break;
            // Delivers one encoded buffer to the encoder callback.
            case 2:
                ((EncoderCallback) target).onEncodedData((EncodedData) argument);
                break;
            case 3:
            {
                // Target bundles the session as first, a completer as second and the surface
                // request as third; the completer is set to null or to the encoder.
                final var c = (CompositeHandle) target;
                final var surface = (Surface) argument;
                final var videoEncoderSession = (capture.SessionCallback) c.first;

                // Only state 1 provides the surface; states 0, 2 and 4 complete with null, and
                // state 3 passes the updated surface on without completing.
                switch (enums.EnumInts.ordinal(videoEncoderSession.state))
                {
                    case 0:
                    case 2:
                    {
                        v4.CaptureFiles.debug("VideoEncoderSession", "Not provide surface in "
                                .concat(states.StateNames.nameOf(videoEncoderSession.state)));
                        ((completer.Completer) c.second).set(null);
                        break;
                    }
                    case 1:
                    {
                        var videoEncoderSurfaceProvider = (SurfaceRequest) c.third;
                        // A request that is already serviced cannot take another surface, so the
                        // session completes with null and terminates.
                        if (videoEncoderSurfaceProvider.isServiced()) {
                            v4.CaptureFiles.debug("VideoEncoderSession", "Not provide surface, "
                                    + Objects.toString(videoEncoderSurfaceProvider, "EMPTY")
                                    + " is already serviced.");
                            ((completer.Completer) c.second).set(null);
                            videoEncoderSession.terminate();
                            break;
                        }
                        // Surface and state 4 are recorded before the completer fires, so code
                        // reacting to completion sees the session in its new state.
                        videoEncoderSession.activeSurface = surface;
                        v4.CaptureFiles.debug("VideoEncoderSession", "provide surface: " + surface);
                        KindedCallback listener = new KindedCallback(4, videoEncoderSession);
                        videoEncoderSurfaceProvider.provideSurface(surface, (executors.SequentialExecutor) videoEncoderSession.sessionExecutor, listener);
                        videoEncoderSession.state = 4;
                        ((completer.Completer) c.second).set((Encoder) videoEncoderSession.encoder);
                        break;
                    }
                    case 3:
                    {
                        // In state 3 the new surface is forwarded only when both a ready output
                        // and a ready executor exist; either way the update is logged.
                        if ((model.ActiveOutput) videoEncoderSession.readyOutput != null) {
                            executors.SequentialExecutor readyExecutor = (executors.SequentialExecutor) videoEncoderSession.readyExecutor;
                            if (readyExecutor != null) {
                                readyExecutor.execute(new callbacks.TaskCallback(videoEncoderSession, surface, 16));
                            }
                        }
                        v4.CaptureFiles.warn("VideoEncoderSession", "Surface is updated in READY state: " + surface);
                        break;
                    }
                    case 4:
                        v4.CaptureFiles.debug("VideoEncoderSession", "Not provide surface in "
                                .concat(states.StateNames.nameOf(videoEncoderSession.state)));
                        ((completer.Completer) c.second).set(null);
                        break;
                    default:
                        throw new IllegalStateException("State "
                                + states.StateNames.nameOf(videoEncoderSession.state) + " is not handled");
                }
                break;
            }
            case 4:
            {
                int schedulerFlag = JobInfoSchedulerService.X;
                ((JobInfoSchedulerService) target).jobFinished((JobParameters) argument, false);
                break;
            }
            case 5:
                ((PreviewView) ((preview.PreviewHost) target).view).surfaceProvider.onSurfaceRequested((SurfaceRequest) argument);
                break;
            case 6:
            {
                final var camera = (capture.CameraSurfaceState) target;

                final var surfaceProvider = (SurfaceRequest) argument;
                // Clears the stored request and target only when they are this very request,
                // compared by identity, so a newer request is not discarded.
                if (camera.surfaceRequest != null && camera.surfaceRequest == surfaceProvider)
                {
                    camera.surfaceRequest = null;
                    camera.surfaceTarget = null;
                }

                final var createSessionCompleter = camera.completionHandle;
                // Finishes any pending completion handle and then drops it, so it is finished at
                // most once through this path.
                if (createSessionCompleter != null)
                {
                    createSessionCompleter.finish();
                    camera.completionHandle = null;
                }
                break;
            }
            case 7:
            {
                // Pushes the source's current state to the sink.
                var value = ((state.StateSource) target).currentState();
                ((observers.StateSink) argument).onState(value);
                break;
            }
            case 8:
            {
                // Pushes the source's current value to the sink.
                var value = ((playerutil.ValueSource) target).currentValue();
                ((listeners.ValueSink) argument).accept(value);
                break;
            }
            case 9:
            {
                final var runnable = (Runnable) argument;
                final var releasable = (Releaser) target;
                // The release runs in finally, so it happens even when the task throws; the
                // exception still propagates to the caller.
                try
                {
                    runnable.run();
                }
                finally
                {
                    releasable.release();
                }
                break;
            }
            case 10:
            {
                final var runnable = (videoevents.VideoDetails) argument;
                final var runnable2 = (videoevents.VideoEventDispatcher) target;

                var clock = playerutil.AndroidUtil.SDK_INT;
                player.PlayerListener component2 = runnable2.listener;

                player.PlayerImpl impl = component2.player;
                // Queues a video size change event, with event id 25, on the player's listener
                // list.
                impl.listeners.queueEvent(25, new VideoSizeChangedEvent(13, runnable));

                break;
            }
            case 11:
            {
                final var runnable = (decodestats.DecoderCounters) argument;
                final var pool = (videoevents.VideoEventDispatcher) target;

                synchronized (runnable) {
                }
                int i = playerutil.AndroidUtil.SDK_INT;
                player.PlayerListener component = pool.listener;

                player.PlayerImpl impl = component.player;
                EventCollector collector = impl.eventCollector;
                // Sends event 1020 stamped with the event time of the period tracker's reading
                // period, then clears the player's current video format.
                collector.sendEvent(collector.eventTimeFor((media.SourcePeriodId) ((PeriodTracker) collector.periodTracker).readingPeriod), 1020, new analytics.EventAction(27));
                impl.currentFormat = null;
                break;
            }
            case 12:
            {
                final var runnable = (TrackFormat) argument;
                final var pool = (videoevents.VideoEventDispatcher) target;

                var clock = playerutil.AndroidUtil.SDK_INT;
                final var component = pool.listener;
                final var impl = component.player;
                // The format is stored before event 1017 is sent, so listeners reading the player
                // during the event see the new format.
                impl.currentFormat = runnable;
                final var componentListener = impl.eventCollector;
                componentListener.sendEvent(componentListener.currentEventTime(), 1017, new PlayerEventAction(23));
                break;
            }
            case 13:
            {
                final var component = (batch.ListDispatcher) target;
                // Passes the batched list to the dispatcher's receiver.
                component.receiver.accept((ArrayList) argument);
                break;
            }
            case 14:
            {
                final var event = (SentryEnvelope) argument;

                ((io.sentry.EnvelopeForwarder) target).forward(event);
                break;
            }
            case 15:
            {
                final var component = (io.sentry.Hub) target;
                final var collector = (ISentryExecutorService) argument;
                final long shutdownTimeoutMills = component.sentryOptions.getShutdownTimeoutMillis();
                // Closes the executor service, waiting up to the shutdown timeout configured in
                // the hub's options.
                collector.close(shutdownTimeoutMills);
                break;
            }
            case 16:
            {
                var envelope = (SentryEnvelope) argument;
                var integration = (SpotlightIntegration) target;

                try
                {
                    // Without options there is no serializer or URL, so the task fails early into
                    // the outer catch, which logs it.
                    if (integration.sentryOptions == null) {
                        throw new IllegalArgumentException(
                                "SentryOptions are required to send envelopes.");
                    }

                    // A configured connection URL wins; otherwise an Android-specific default host
                    // or a localhost default is chosen.
                    var spotlightUrl =
                            integration.sentryOptions.getSpotlightConnectionUrl() != null
                                    ? integration.sentryOptions.getSpotlightConnectionUrl()
                                    : io.sentry.util.Platform.IS_ANDROID
                                    ? "http://10.0.2.2:8969/stream"
                                    : "http://localhost:8969/stream";

                    final HttpURLConnection connection = SpotlightIntegration.createConnection(spotlightUrl);
                    // The envelope is serialized through a GZIP stream; try-with-resources closes
                    // gzip first, writing its trailer, and then the connection's output stream.
                    try (final OutputStream outputStream = connection.getOutputStream();
                            final var gzip = new GZIPOutputStream(outputStream)) {
                        integration.sentryOptions.getSerializer().serializeEnvelope(envelope, gzip);
                    }
                    catch (Throwable e)
                    {
                        integration.logger.log(SentryLevel.ERROR, "An exception occurred while submitting the envelope to the Sentry server.", e);
                    }
                    finally
                    {
                        // The response code is read and the connection closed even when writing
                        // failed; an IOException from reading it is caught by the outer catch.
                        var responseCode = connection.getResponseCode();
                        integration.logger.log(SentryLevel.DEBUG, "Envelope sent to spotlight: %d", responseCode);
                        SpotlightIntegration.closeAndDisconnect(connection);
                    }
                }
                catch (Exception e)
                {
                    integration.logger.log(SentryLevel.ERROR, "An exception occurred while creating the connection to spotlight.", e);
                }
                break;
            }
            case 17:
            {
                final var integration = (AnrIntegration) target;
                final var options = (SentryAndroidOptions) argument;
                // The watchdog is started only while the integration is not closed, and the check
                // runs under startLock.
                synchronized (integration.startLock)
                {
                    if (!integration.isClosed)
                    {
                        integration.startAnrWatchdog(options);
                    }
                }
                break;
            }
            case 18:
            {
                final var integration = (SystemEventsBreadcrumbsIntegration) target;
                final var options = (SentryOptions) argument;
                // The system events receiver is started only while the integration is not closed,
                // and the check runs under startLock.
                synchronized (integration.startLock)
                {
                    if (!integration.isClosed)
                    {
                        integration.startSystemEventsReceiver((SentryAndroidOptions) options);
                    }
                }
                break;
            }
            case 19:
            {
                final var collector = (io.sentry.android.core.internal.util.SentryFrameMetricsCollector) target;
                try
                {
                    // Choreographer.getInstance throws on a thread without a Looper; the failure
                    // is logged and the collector's choreographer field is left unchanged.
                    collector.choreographer = Choreographer.getInstance();
                }
                catch (Throwable e)
                {
                    ((AndroidLogger) argument).log(SentryLevel.ERROR,
                            "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.", e);
                }
                break;
            }
            case 20:
            {
                final var recorder = (io.sentry.android.replay.ScreenshotRecorder) target;
                Intrinsics.checkNotNullParameter(recorder, "this$0");
                final var hierarchy = (io.sentry.android.replay.viewhierarchy.ViewHierarchyNode) argument;

                final Bitmap bitmap = recorder.screenshot;
                // Draws the view hierarchy into the reused screenshot bitmap with the lazily built
                // scale matrix applied, then reports the bitmap and marks the capture successful
                // and the content unchanged.
                final var canvas = new Canvas(bitmap);
                canvas.setMatrix((Matrix) ((kotlin.Lazy) recorder.scaleMatrix).getValue());

                hierarchy.traverse(new drawing.DrawCallback(recorder, canvas, 2));

                recorder.callback.onScreenshotRecorded(bitmap);
                recorder.lastCaptureSuccessful.set(true);
                recorder.contentChanged.set(false);
                break;
            }
            case 21:
                {
                    var runnable = (app.dispatch.TaskRunnable) target;
                    var options = (SentryOptions) argument;
                    // Any Throwable from the task is logged instead of escaping to the executor
                    // running this runnable.
                    try {
                        runnable.run();
                    } catch (final Throwable t) {
                        options.getLogger().log(SentryLevel.ERROR, "Failed to execute task " + "WindowRecorder.capture", t);
                    }
                    break;
                }
            case 22:
                {
                    var runnable = (app.dispatch.TaskRunnable) target;
                    var options = (SentryOptions) argument;
                    // Same as kind 21 but with a different task name in the log and a non-null
                    // check on options first.
                    Intrinsics.checkNotNullParameter(options, "$options");
                    try {
                        runnable.run();
                    } catch (final Throwable t) {
                        options.getLogger().log(SentryLevel.ERROR, "Failed to execute task " + "ReplayIntegration.finalize_previous_replay", t);
                    }
                    break;
                }
            case 23:
                ((io.sentry.cache.PersistingScopeObserver) target).store((io.sentry.protocol.SentryId) argument, "replay.json");
                break;
            case 24:
            {
                var user = (User) argument;
                final var cache = (io.sentry.cache.PersistingScopeObserver) target;
                // A null user deletes the stored file rather than writing a null value.
                if (user == null) {
                    cache.delete("user.json");
                } else {
                    cache.store(user, "user.json");
                }
                break;
            }
            case 25:
            {
                final var component = (Breadcrumb) argument;
                final var collector = (io.sentry.cache.PersistingScopeObserver) target;
                try {
                    ((io.sentry.cache.tape.ObjectQueue) collector.lazyBreadcrumbQueue.getValue()).add(component);
                } catch (IOException e) {
                    collector.sentryOptions.getLogger().log(SentryLevel.ERROR, "Failed to add breadcrumb to file queue", e);
                }
                break;
            }
            case 26:
                ((io.sentry.cache.PersistingScopeObserver) target).store(
                        (Contexts) argument, "contexts.json");
                break;
            case 27:
            {
                var runnable = (String) argument;
                final var designator = (io.sentry.cache.PersistingScopeObserver) target;
                // A null transaction name deletes the stored file.
                if (runnable == null) {
                    designator.delete("transaction.json");
                } else {
                    designator.store(runnable, "transaction.json");
                }
                break;
            }
            case 28:
            {
                var runnable = (Runnable) argument;
                final var cache = (io.sentry.cache.PersistingScopeObserver) target;

                // Runs a serialization task and logs its failure rather than throwing it.
                try {
                    runnable.run();
                } catch (Throwable t) {
                    cache.sentryOptions.getLogger().log(SentryLevel.ERROR, "Serialization task failed", t);
                }
                break;
            }
            default:
            {
                // Any other kind applies a playback info update. Updates are counted: pendingAcks
                // drops by each update's ackCount, and state is applied only when it reaches zero.
                // For example, with pendingAcks at 2, an update acknowledging 1 leaves 1 and is
                // not applied, and the next one brings it to 0.
                final var runnable = (PlaybackInfoUpdate) argument;
                final var pool = (player.PlayerImpl) target;

                pool.pendingAcks -= runnable.ackCount;
                // Discontinuity and change reasons are kept on the player across updates, so a
                // reason from an update that was not applied still reaches the final
                // updatePlaybackInfo call.
                if (runnable.hasDiscontinuity)
                {
                    pool.pendingDiscontinuityReason = runnable.discontinuityReason;
                    pool.pendingDiscontinuity = true;
                }

                if (runnable.hasChangeReason)
                {
                    pool.pendingChangeReason = runnable.changeReason;
                }

                if (pool.pendingAcks == 0)
                {
                    final var timeline = runnable.playbackInfo.timeline;
                    // Going from a non-empty to an empty timeline drops any masked index and
                    // position.
                    if (!pool.playbackInfo.timeline.isEmpty() && timeline.isEmpty())
                    {
                        pool.maskingIndex = -1;
                        pool.maskingPositionMs = 0;
                    }

                    if (!timeline.isEmpty())
                    {
                        // The new timeline is a concatenation whose children must match the source
                        // holders one to one; each holder receives the child at its own index.
                        final var timelines = ((ConcatTimeline) timeline).timelines;
                        List timelines2 = Arrays.asList(timelines);
                        playerutil.Assertions.checkState(timelines2.size() == pool.sourceHolders.size()); // Sanity check.

                        for (int i = 0; i < timelines2.size(); i++)
                        {
                            pool.sourceHolders.get(i).timeline = (MediaTimeline) timelines2.get(i);
                        }
                    }

                    // Stays at this initial value unless a pending discontinuity moves to another
                    // period or requests a position other than the current one.
                    long positionDiscontinuity = -9223372036854775807L;
                    boolean isNewTimelineOrPeriod = false;

                    if (pool.pendingDiscontinuity)
                    {
                        isNewTimelineOrPeriod = !runnable.playbackInfo.periodId.equals(pool.playbackInfo.periodId) ||
                                runnable.playbackInfo.requestedPositionUs != pool.playbackInfo.positionUs;

                        if (isNewTimelineOrPeriod)
                        {
                            // For an empty timeline or an ad period, the requested position is
                            // used as is. Otherwise the period's offset is added to convert it
                            // into window time, so a request of 2,000,000 µs with an offset of
                            // 500,000 µs gives 2,500,000.
                            if (timeline.isEmpty() || (runnable.playbackInfo.periodId.isAd()))
                            {
                                positionDiscontinuity = runnable.playbackInfo.requestedPositionUs;
                            }
                            else
                            {
                                PlaybackState playbackInfo = runnable.playbackInfo;
                                var mediaPeriodId = playbackInfo.periodId;
                                var requestedPosition = playbackInfo.requestedPositionUs;
                                timeline.getPeriodByUid(mediaPeriodId.periodUid, pool.period);
                                positionDiscontinuity = requestedPosition + pool.period.positionInWindowUs;
                            }
                        }
                    }

                    // The pending flag is cleared before the update is applied so the next batch
                    // starts fresh; the stored reasons are not cleared.
                    pool.pendingDiscontinuity = false;
                    pool.updatePlaybackInfo(runnable.playbackInfo, 1, pool.pendingChangeReason, false, isNewTimelineOrPeriod, pool.pendingDiscontinuityReason, positionDiscontinuity, -1);
                }
            }
        }
    }
}
