/*
 * Runs one of thirty small jobs from a single Runnable. The constructor fixes an integer kind and
 * an untyped target, and run() switches on kind, casts target to the type that kind expects and
 * calls into it. Most branches are one or two calls on the target. The longer ones save a joined
 * string to shared preferences, unregister a network callback under a lock, swap a window
 * manager's root view list by reflection, schedule a screenshot capture, and rebuild and capture a
 * replay segment left on disk. Kind and target must match, because each branch's cast throws
 * ClassCastException otherwise.
 */
package app.dispatch

import actions.CollectorAction
import actions.TrackerAction

import anim.FrameTicker

import android.net.ConnectivityManager
import android.os.SystemClock
import android.util.Log
import android.view.View

import androidx.lifecycle.ProcessLifecycleOwner

import audio.AudioInput

import bandwidth.BandwidthReporter

import binding.ValueForwarder

import callbacks.AudioSourceCallback

import app.media.core.MultiplexRunnable

import cleanup.ResourceHandle

import clock.WatchdogClock

import collect.FixedList
import collect.Lists

import crash.CrashEvent

import deferred.DeferredTask

import events.EventDispatch
import events.EventQueue

import exec.SerialExecutor

import files.FileTree

import hints.HintFactory

import hooks.ViewListHook

import inject.ValueProvider

import io.sentry.ReplayType
import io.sentry.ReplayRecording
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.MultiCallbackHolder
import io.sentry.android.core.NetworkBreadcrumbsIntegration
import io.sentry.android.replay.ReplayIntegration
import io.sentry.cache.PersistingScopeObserver
import io.sentry.internal.debugmeta.DispatchingHandler
import io.sentry.protocol.SentryId

import java.io.File
import java.io.IOException
import java.io.StringReader
import java.lang.reflect.Field
import java.util.Date
import java.util.LinkedList


import monitor.PlaybackHost
import monitor.PlaybackMonitor

import pending.PendingCallback

import player.PlayerSession

import prefs.PreferenceQueue

import session.SessionTask

import sorting.Comparators

import media.SourcePeriodId


import shared.EventCollector
import shared.ListenerSet

import enums.EnumInts

import common.PeriodTracker

import sync.SyncJob

import v4.CaptureFiles

import views.ViewWindows

/**
 * Holds an integer selector and an untyped target, both fixed at construction. run() casts target
 * to the type its kind expects, so a mismatched pair fails only when run() is called, not when the
 * instance is built.
 */
class TaskRunnable : Runnable {
    // Runs one of several tasks, chosen by [kind], on [target].
    override fun run() {
        // Kinds 0 to 28 each have their own branch. Any other value, negative ones included,
        // reaches the else branch and is treated as a PlaybackMonitor.
        when (kind) {
            0 -> writeToStorage()
            1 -> warnServiceTimeout()
            2 -> {
                val audioSourceAudioRecordRunnable = target as AudioInput
                // The state is turned into its ordinal before the checks. Only ordinals 1 and 2 do
                // anything; any other ordinal leaves the source untouched.
                val n: Int = EnumInts.ordinal(audioSourceAudioRecordRunnable.state)
                if (n == 1) {
                    // The state is set before updateSending runs, so updateSending already sees
                    // the new state. The return skips the warning check below.
                    audioSourceAudioRecordRunnable.setState(1)
                    audioSourceAudioRecordRunnable.updateSending()
                    return
                }
                if (n == 2) {
                    CaptureFiles.warn("AudioSource", "AudioSource is released. Calling stop() is a no-op.")
                }
            }
            3 -> {
                // Nothing to do beyond the type check.
                target as DispatchingHandler
            }
            4 -> {
                // The AudioInput is reached through the callback's source field, not through
                // target itself.
                val sentInRunnableHolder = target as AudioSourceCallback
                val audioSourceAudioRecordRunnable2 = sentInRunnableHolder.source as AudioInput
                // sendRequested is set on every call. Sending resumes right away only when state
                // is 2; in any other state only the flag records the request.
                audioSourceAudioRecordRunnable2.sendRequested = true
                if (audioSourceAudioRecordRunnable2.state == 2) {
                    audioSourceAudioRecordRunnable2.resumeSending()
                }
            }
            5 -> {
                val acquireRunnable = target as SessionTask
                // Fails as soon as the provider yields a value.
                if ((acquireRunnable.holder.provider as ValueProvider).get() != null) {
                    throw ClassCastException()
                }
            }
            6 -> {
                val fragmentHostCallback = target as androidx.fragment.app.MenuHostCallback
                fragmentHostCallback.invalidateMenu()
            }
            7 -> {
                val onBackPressedDispatcherRunnable = target as androidx.activity.ReportFullyDrawnExecutor
                // pendingRunnable is cleared only after run() returns; if run() throws, it stays set.
                val runnable = onBackPressedDispatcherRunnable.pendingRunnable
                if (runnable != null) {
                    runnable.run()
                    onBackPressedDispatcherRunnable.pendingRunnable = null
                }
            }
            8 -> {
                val executorHostCallback = target as androidx.activity.o_2
                // The target is passed to the static a on o_2, not called as a method on the
                // target.
                androidx.activity.o_2.a(executorHostCallback)
            }
            9 -> {
                val activityCallback = target as ProcessLifecycleOwner
                // ON_PAUSE (resumedCounter 0) sets pauseSent, which ON_STOP needs too, so stop never
                // comes before pause. Both can fire in the same run.
                if (activityCallback.resumedCounter == 0) {
                    // pauseSent is set before ON_PAUSE is handled, so the flag is already true
                    // while observers react to the event.
                    activityCallback.pauseSent = true
                    activityCallback.registry.handleLifecycleEvent(androidx.lifecycle.LifecycleEvent.ON_PAUSE)
                }
                if (activityCallback.startedCounter == 0 && activityCallback.pauseSent) {
                    activityCallback.registry.handleLifecycleEvent(androidx.lifecycle.LifecycleEvent.ON_STOP)
                    // stopSent is set only after ON_STOP has been handled, the reverse of the
                    // pauseSent order above.
                    activityCallback.stopSent = true
                }
            }
            10 -> {
                val callback2 = target as PendingCallback
                callback2.dispatch()
            }
            11 -> {
                // The work is handed on as DeferredTask kind 21 to the job's executor, so it runs
                // later on that executor, not inside this run(). The executor must be a
                // SerialExecutor or the cast throws.
                val job = target as SyncJob
                (job.executor as SerialExecutor).submit(DeferredTask(21, job))
            }
            12 -> {
                val animationDrawableDrawable = target as FrameTicker
                animationDrawableDrawable.advance()
            }
            13 -> {
                val sentryWorker = target as PlayerSession
                sentryWorker.refresh()
            }
            14 -> {
                val channelWorker = target as BandwidthReporter
                val collector = channelWorker.collector
                // The tracker's period list picks the event time. With periods [p1, p2], the time
                // comes from p2. With an empty list, eventTimeFor gets null.
                val queue = collector.periodTracker as PeriodTracker
                collector.sendEvent(
                    collector.eventTimeFor(
                        if ((queue.periods as FixedList).isEmpty()) null
                        else Lists.last(queue.periods as FixedList) as SourcePeriodId
                    ),
                    1006,
                    EventDispatch(16)
                )
            }
            15 -> {
                val drawableAnimationCallback = target as ValueForwarder
                // The source's current value is read at run time and passed straight to the sink,
                // so the sink sees the value as of this run, not as of construction.
                drawableAnimationCallback.sink.accept(drawableAnimationCallback.source.current())
            }
            16 -> {
                val textureToGLConverter = target as io.flutter.plugin.platform.o_2
                textureToGLConverter.e(false)
            }
            17 -> {
                val anrSpan = target as io.sentry.android.core.AnrWatchDog
                // Stamps the current uptime as the last active moment, then clears the reported
                // flag. SystemClock.uptimeMillis does not count time spent in deep sleep.
                anrSpan.lastKnownActiveUptimeMillis = SystemClock.uptimeMillis()
                anrSpan.reported.set(false)
            }
            18 -> {
                val anrSpan2 = target as io.sentry.android.core.d_2
                // The call goes through anrSpan2.link.target, two hops from the runnable's own
                // target.
                anrSpan2.link.target.d0()
            }
            19 -> {
                val replayCache = target as io.sentry.android.core.p_2
                replayCache.a(null, true)
            }
            20 -> removeNetworkCallback()
            21 -> restorePreviousReplay()
            22 -> {
                val replayCrashLegacyDecorViewWatcher = target as io.sentry.android.replay.RootViewsSpy
                // The swap is skipped once stopped is set. Any failure, including a reflection error, is
                // logged and swallowed, and the view list is left as it was.
                if (!replayCrashLegacyDecorViewWatcher.stopped.get()) {
                    // The hook wraps this watcher and is built before the reflection attempt, even
                    // if windowManager or the field turns out to be null.
                    val hook = ViewListHook(5, replayCrashLegacyDecorViewWatcher)
                    // Swaps the window manager's root view list through the hook.
                    try {
                        // Both lazies are read through their value, so the first access
                        // initialises them and any exception doing so is caught below.
                        val windowManager = (io.sentry.android.replay.WindowManagerSpy.b as Lazy<*>).value
                        if (windowManager != null) {
                            val viewsField = (io.sentry.android.replay.WindowManagerSpy.c as Lazy<*>).value as Field?
                            if (viewsField != null) {
                                // The field's current list is read from the window manager and
                                // passed to the hook, and the hook's result is written back into
                                // the same field. If either lazy is null, the field keeps its
                                // current list.
                                val views = viewsField.get(windowManager) as ArrayList<View>
                                viewsField.set(windowManager, hook.invoke(views))
                            }
                        }
                    } catch (e: Throwable) {
                        Log.w("WindowManagerSpy", e)
                    }
                }
            }
            23 -> {
                val screenshotRecorderDecorViewWatcher = target as io.sentry.android.replay.WindowRecorder
                // A null recorder makes this kind a no-op, with nothing logged.
                val screenshotRecorder = screenshotRecorderDecorViewWatcher.recorder
                if (screenshotRecorder != null) {
                    val recording = screenshotRecorder.isCapturing.get()
                    val options = screenshotRecorder.options
                    // In order: a paused recorder skips the capture; if contentChanged is false and
                    // lastCaptureSuccessful true, the last screenshot is repeated. Otherwise a new capture
                    // needs a shown view with positive size and a window.
                    if (!recording) {
                        options.getLogger().logFormatted(SentryLevel.DEBUG, "ScreenshotRecorder is paused, not capturing screenshot")
                    } else if (!screenshotRecorder.contentChanged.get() && screenshotRecorder.lastCaptureSuccessful.get()) {
                        options.getLogger().logFormatted(SentryLevel.DEBUG, "Content hasn't changed, repeating last known frame")
                        // The stored screenshot is passed to the callback again without taking a
                        // new capture.
                        screenshotRecorder.callback.onScreenshotRecorded(screenshotRecorder.screenshot)
                    } else {
                        val view = screenshotRecorder.rootView?.get() as View?
                        if (view != null && view.width > 0 && view.height > 0 && view.isShown) {
                            // A view that passes the size and shown checks can still have no
                            // window; that case only logs and schedules nothing.
                            val window = ViewWindows.windowOf(view)
                            if (window == null) {
                                options.getLogger().logFormatted(SentryLevel.DEBUG, "Window is invalid, not capturing screenshot")
                            } else {
                                val task = MultiplexRunnable(screenshotRecorder, window, view, 28)
                                // The capture runs on mainLooperHandler's handler, not on this
                                // thread.
                                screenshotRecorder.mainLooperHandler.handler.post(task)
                            }
                        } else {
                            options.getLogger().logFormatted(SentryLevel.DEBUG, "Root view is invalid, not capturing screenshot")
                        }
                    }
                }
            }
            24 -> {
                // Clearing the breadcrumb file queue may throw IOException. It is logged at ERROR
                // and not rethrown, so run() returns normally.
                val iCapture2 = target as PersistingScopeObserver
                try {
                    (iCapture2.lazyBreadcrumbQueue.getValue() as io.sentry.cache.tape.ObjectQueue).clear()
                } catch (e: IOException) {
                    iCapture2.sentryOptions.getLogger().logThrowable(SentryLevel.ERROR, "Failed to clear breadcrumbs from file queue", e)
                }
            }
            25 -> {
                val sentryRunnable = target as EventQueue
                sentryRunnable.flush()
            }
            26 -> {
                val sentryWorker2 = target as EventCollector
                // The event is sent before the listeners are released, so listeners still
                // registered at this point receive event 1028.
                sentryWorker2.sendEvent(sentryWorker2.currentEventTime(), 1028, CollectorAction(25))
                (sentryWorker2.listeners as ListenerSet).release()
            }
            27 -> {
                val iSnapshotter8 = target as EventCollector
                // Same order as kind 26, sending 1028 then releasing listeners, but with a
                // TrackerAction in place of a CollectorAction.
                iSnapshotter8.sendEvent(iSnapshotter8.currentEventTime(), 1028, TrackerAction(12))
                iSnapshotter8.listeners.release()
            }
            28 -> {
                val screenshotRecorderScheduledExecutorServiceSingleton = target as ResourceHandle
                // Only releases the handle. Nothing else on the handle is touched here.
                screenshotRecorderScheduledExecutorServiceSingleton.release()
            }
            else -> {
                val view = target as PlaybackMonitor
                // The check is inclusive. elapsedMs of exactly 300000 flags the host and resets
                // the counter to 0, while 299999 leaves both as they are.
                if (view.elapsedMs >= 300000L) {
                    (view.owner.parent as PlaybackHost).needsRefresh = true
                    view.elapsedMs = 0L
                }
            }
        }
    }

    /**
     * type becomes kind with no check against target's type, so a wrong pairing shows up only when
     * run() casts.
     */
    constructor(type: Int, target: Any?) : super() {
        this.kind = type
        this.target = target
    }

    private fun warnServiceTimeout() {
        // Both the intent's action and the completion are read from the same request cast from
        // target.
        val j = target as ServiceBindRequest
        Log.w(
            "FirebaseMessaging",
            "Service took too long to process intent: " + j.intent.getAction() + " finishing."
        )
        // Completes with null after the warning is logged, so the log line is written first even
        // if completing throws.
        j.completion.complete(null)
    }

    private fun writeToStorage() {
        // entries serves both as the lock and as the list that is written, so the snapshot cannot
        // change mid-join if writers hold the same lock.
        val preferenceStorageManager = target as PreferenceQueue
        val listeners = preferenceStorageManager.entries
        synchronized(listeners) {
            val editor = preferenceStorageManager.preferences.edit()
            val sb = StringBuilder()
            val strings = preferenceStorageManager.entries
            // Each entry is followed by the separator, the last one included. Entries ["a", "b"]
            // with separator "," store "a,b,", and an empty list stores the empty string.
            for (string in strings) {
                sb.append(string)
                sb.append(preferenceStorageManager.separator)
            }
            val entriesString = sb.toString()
            // commit() writes synchronously and runs while the lock is still held, so the lock
            // covers the disk write too.
            editor.putString(preferenceStorageManager.key, entriesString)
                .commit()
        }
    }

    private fun removeNetworkCallback() {
        val networkBreadcrumbsIntegration = target as NetworkBreadcrumbsIntegration
        // The whole unregister-and-clear sequence holds lock, so a concurrent holder of the same
        // lock never sees a callback that is half removed.
        val lock = networkBreadcrumbsIntegration.lock
        // networkCallback is always cleared, even when the manager is null or unregistering fails. The
        // failure is only logged. The debug message is logged only when a callback was present.
        synchronized(lock) {
            val callback = networkBreadcrumbsIntegration.networkCallback
            if (callback != null) {
                val context = networkBreadcrumbsIntegration.context
                val logger: ILogger = networkBreadcrumbsIntegration.logger
                // The manager is looked up with the integration's context and logger. A null
                // result skips unregistering, but the debug message below is still logged.
                val manager: ConnectivityManager? = MultiCallbackHolder.getConnectivityManager(context, logger)
                if (manager != null) {
                    try {
                        manager.unregisterNetworkCallback(callback)
                    } catch (e: Throwable) {
                        logger.logThrowable(SentryLevel.WARNING, "unregisterNetworkCallback failed", e)
                    }
                }
                networkBreadcrumbsIntegration.logger.logFormatted(
                    SentryLevel.DEBUG,
                    "NetworkBreadcrumbsIntegration removed."
                )
            }
            networkBreadcrumbsIntegration.networkCallback = null
        }
    }

    // Rebuilds the replay segment left over from the previous run and captures it.
    private fun restorePreviousReplay() {
        val integration = target as ReplayIntegration
        // Without a persisting scope observer nothing is read, and control goes to the final
        // cleanupReplays("").
        val observer = integration.options.findPersistingScopeObserver()
        if (observer != null) {
            // With no id in replay.json, control falls to integration.cleanupReplays("") at the end.
            val replayIdString = observer.read(integration.options, "replay.json", String::class.java) as String?
            if (replayIdString != null) {
                val replayId = SentryId(replayIdString)
                // An id string that parses to the empty id cleans up and returns at once, before
                // any directory is created.
                if (replayId == SentryId.EMPTY_ID) {
                    integration.cleanupReplays("")
                    return
                }
                val options = integration.options
                val cacheDirPath = options.getCacheDirPath()
                val replayDir: File?
                if (cacheDirPath != null && cacheDirPath.length != 0) {
                    replayDir = File(options.getCacheDirPath()!!, "replay_" + replayId)
                    replayDir.mkdirs()
                } else {
                    options.getLogger()
                        .logFormatted(SentryLevel.WARNING, "SentryOptions.cacheDirPath is not set, session replay is no-op")
                    replayDir = null
                }
                val segmentFile = File(replayDir, ".ongoing_segment")
                val lastSegment: io.sentry.android.replay.LastSegmentData?
                if (!segmentFile.exists()) {
                    options.getLogger().logFormatted(SentryLevel.DEBUG, "No ongoing segment found for replay: %s", replayId)
                    FileTree.deleteAll(replayDir)
                    lastSegment = null
                } else {
                    val values = LinkedHashMap<String, String>()
                    // Each line is split at its first "=" only, so values may contain "=". The
                    // line "a=b=c" stores key "a" with value "b=c", and a repeated key keeps its
                    // last value.
                    segmentFile.forEachLine(Charsets.UTF_8) { line ->
                        val parts = line.split("=", limit = 2)
                        values[parts[0]] = parts[1]
                    }
                    // toIntOrNull turns missing or non-numeric values into null, which sends the
                    // segment to the incorrect-values branch.
                    val height = values["config.height"]?.toIntOrNull()
                    val width = values["config.width"]?.toIntOrNull()
                    val frameRate = values["config.frame-rate"]?.toIntOrNull()
                    val bitRate = values["config.bit-rate"]?.toIntOrNull()
                    val segmentId = values["segment.id"]?.toIntOrNull()
                    // A missing timestamp or replay type is parsed from "", and the failure
                    // becomes null instead of propagating.
                    val timestamp: Date? = try {
                        io.sentry.config.DateUtils.getDateTime(values["segment.timestamp"] ?: "")
                    } catch (e: Throwable) {
                        null
                    }
                    val replayType: ReplayType? = try {
                        ReplayType.valueOf(values["replay.type"] ?: "")
                    } catch (e: Throwable) {
                        null
                    }
                    // All five numbers, the timestamp and the replay type must be present, and a
                    // segment id of -1 is rejected as well.
                    if (height != null && width != null && frameRate != null && bitRate != null
                        && segmentId != null
                        && (segmentId != -1 && timestamp != null && replayType != null)
                    ) {
                        // Width is passed before height, and both scale factors are 1.0.
                        val config = io.sentry.android.replay.ScreenshotRecorderConfig(width, height, 1.0f, 1.0f, frameRate, bitRate)
                        val cache = io.sentry.android.replay.ReplayCache(options, replayId)
                        cache.getReplayCacheDir()?.listFiles(io.sentry.ReplayFrameFilter(1, cache))
                        // Frames are read from cache.frames after its directory has been listed
                        // with the frame filter.
                        val frames = cache.frames
                        if (frames.isEmpty()) {
                            options.getLogger()
                                .logFormatted(SentryLevel.DEBUG, "No frames found for replay: %s, deleting the replay", replayId)
                            FileTree.deleteAll(replayDir)
                            lastSegment = null
                        } else {
                            frames.sortWith(Comparators(2))
                            // A SESSION replay keeps its stored segment id and timestamp. Any
                            // other type starts at id 0 and takes its start time from the earliest
                            // frame after sorting.
                            val id = if (replayType == ReplayType.SESSION) segmentId else 0
                            val segmentTimestamp: Date = if (replayType != ReplayType.SESSION) {
                                io.sentry.config.DateUtils.getDateTimeFromMillis((frames.first() as io.sentry.android.replay.ReplayFrame).timestamp)
                            } else {
                                timestamp
                            }
                            // Duration runs from the segment start to the last frame, plus one
                            // frame interval, using integer division. Frames ending at 12000 with
                            // a start at 10000 and a frame rate of 4 give 2000 + 250 = 2250.
                            val duration = (frames.last() as io.sentry.android.replay.ReplayFrame).timestamp -
                                segmentTimestamp.time + 1000 / frameRate
                            val recording = values["replay.recording"]
                            // A missing recording value or a null payload both leave the event
                            // list empty.
                            val recordedEvents: List<Any?> = if (recording != null) {
                                val replayRecording =
                                    options.getSerializer().deserialize(StringReader(recording), ReplayRecording::class.java) as ReplayRecording?
                                val payload = replayRecording?.payload
                                if (payload != null) LinkedList(payload) else emptyList()
                            } else {
                                emptyList()
                            }
                            val screenAtStart = values["replay.screen-at-start"]
                            lastSegment = io.sentry.android.replay.LastSegmentData(
                                config, cache, segmentTimestamp, id, duration, replayType, screenAtStart,
                                recordedEvents.sortedWith(Comparators(3))
                            )
                        }
                    } else {
                        options.getLogger()
                            .logFormatted(
                                SentryLevel.DEBUG,
                                "Incorrect segment values found for replay: %s, deleting the replay",
                                replayId
                            )
                        FileTree.deleteAll(replayDir)
                        lastSegment = null
                    }
                }
                // Each path that returns normally calls cleanupReplays exactly once. It gets ""
                // when nothing was restored and the stored id string otherwise.
                if (lastSegment == null) {
                    integration.cleanupReplays("")
                    return
                }
                // A stored value that is not a List becomes null breadcrumbs and does not fail.
                val stored = observer.read(integration.options, "breadcrumbs.json", List::class.java)
                val breadcrumbs = stored as? List<*>
                val hub = integration.hub
                val config = lastSegment.recorderConfig
                // The events are copied into a fresh LinkedList before being passed to the segment
                // factory.
                val segmentEvents = LinkedList(lastSegment.events)
                val segment = io.sentry.android.replay.capture.ReplaySegmentFactory.createSegment(
                    hub, integration.options, lastSegment.durationMs, lastSegment.segmentTimestamp, replayId, lastSegment.segmentId,
                    config.recordingHeight, config.recordingWidth, lastSegment.replayType, lastSegment.cache, config.frameRate, config.bitRate, lastSegment.screenAtStart,
                    breadcrumbs, segmentEvents
                )
                // The segment is captured only when it is a ReplaySegment and a hub is present. In every
                // other case the id is still passed to cleanupReplays below.
                if (segment is io.sentry.android.replay.capture.ReplaySegment) {
                    val hint = HintFactory.create(io.sentry.android.replay.PreviousReplayHint())
                    val currentHub = integration.hub
                    if (currentHub != null) {
                        hint.replayRecording = segment.recording
                        currentHub.captureReplay(segment.replayEvent, hint)
                    }
                }
                // The original id string is passed, not the parsed SentryId, even when no hub was
                // present to capture the segment.
                integration.cleanupReplays(replayIdString)
                return
            }
        }
        // Reached only when no observer exists or replay.json holds no id.
        integration.cleanupReplays("")
    }

    /**
     * Picks the branch taken by run(). It is fixed at construction, so one instance always does
     * the same job on each run.
     */
    @JvmField
    val kind: Int
    /**
     * Untyped, and cast anew on each run() to the type its kind expects. A null target fails that
     * cast for every branch.
     */
    @JvmField
    val target: Any?

    constructor(task: SessionTask, name: String?, event: CrashEvent?) : this(5, task)

    /**
     * Keeps only the reporter, paired with kind 14, so run() takes the bandwidth event branch.
     */
    constructor(reporter: BandwidthReporter, index: Int, first: Long, second: Long) : this(14, reporter)

    /**
     * Pairs the watchdog with kind 17, so each run restamps its active time and clears its
     * reported flag.
     */
    constructor(watchDog: io.sentry.android.core.AnrWatchDog, clock: WatchdogClock?) : this(17, watchDog)

    /**
     * Pairs the handler with kind 3, whose branch performs only the type check.
     */
    constructor(loader: DispatchingHandler, flag: Boolean) : this(3, loader)
}
