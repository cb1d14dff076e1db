/*
 * Adapts a single wrapped object to many callback interfaces: every method casts the mutable
 * `target` to the type it needs and forwards to it or reads from it. `kind` is consulted only by
 * the `kind`-only constructor, `createInstance` and `toString`; many other methods return fixed
 * values. Callers must pair each call with a `target` of the matching type, or the cast throws
 * `ClassCastException`. The companion object holds two static helpers that use no instance state:
 * one turns network capabilities into connection labels, the other turns a throwable into an
 * `io.sentry.protocol.SentryException`.
 */
package app.media3

import analytics.EventLoggerImpl
import apiclient.ApiClient
import app.media.core.LoadData
import app.media.core.LoadEvent
import app.media.core.Period
import app.media.core.PeriodCallback
import app.media.core.TrackGroupSet
import audio.AudioMetadata
import audio.AudioRendererBase
import audio.RelayTask
import bounds.BoundsAccumulator
import builders.MultiBuilder
import codec.BufferEnqueuer
import collect.ArrayListBuilder
import collect.Checks
import collect.CompactMap
import collect.ListBuilder
import common.FlagSetBuilder
import common.MediaConstants
import common.TrackGroup
import crypto.CryptoConfig
import crypto.CryptoInfo
import dispatch.UpdateInfo
import drm.DrmError
import fragment.FragmentCallback
import inputstate.InputTarget
import json.ObjectFactory
import jsonio.JsonIoException
import jsonreflect.ConstructorDescriber
import manifest.SegmentUri
import menu.MenuBuilder
import menu.MenuPresenterCallback
import menu.SubMenuBuilder
import merging.MergingPeriod
import output.OutputTarget
import payload.RequestData
import player.Commands
import player.Cues
import player.MediaDetails
import player.PlaybackParams
import player.PlayerListener
import player.PlayerPosition
import player.RenderException
import player.Timeline
import player.TrackList
import plugin.PluginCallback
import profile.Initializable
import provider.ValueProvider
import recycler.BoundsCallback
import recycler.LayoutManager
import recycler.LayoutParams
import remote.RemoteCall
import rtsp.SettingsParser
import sdk.SdkState
import segment.SegmentIndex
import selection.TrackSelections
import service.ServiceClient
import service.ServiceProxy
import M6.CompletableTask
import text.TextData
import textinput.EditState
import textinput.InputConfiguration
import video.VideoPlayer
import widget.MenuButtonPresenter
import widget.WidgetCallback
import widget.WidgetListener
import util.ErrorLog

import android.content.Context
import android.graphics.Rect
import android.media.MediaCodec
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.text.Layout
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View

import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.RecyclerView

import java.io.Serializable
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet
import java.util.UUID

/**
 * Shared adapter whose behaviour is selected by [kind]; [target] holds the wrapped object.
 */
class MultiAdapter(var kind: Int, var target: Any?) : WidgetCallback, io.sentry.android.replay.util.TextLayout, ObjectFactory, FragmentCallback, PlayerListener(), BufferEnqueuer, MenuPresenterCallback, WidgetListener, PeriodCallback, Initializable, PluginCallback, SegmentIndex, BoundsCallback, RemoteCall {
    /**
     * Both context constructors use kind 13 with an `EventLoggerImpl` target, which `logEvent`
     * later casts back; this one passes a null application id.
     */
    constructor(context: Context) : this(13, EventLoggerImpl(context, null))

    constructor(context: Context, applicationId: String?) : this(13, EventLoggerImpl(context, applicationId))

    /**
     * The target is picked from `kind`: 8 gets a `FlagSetBuilder` (used by
     * `onFirstPartyDataReceived`), 29 a `MultiBuilder` (used by `addHeader`), and 25 gets no
     * target. Any other kind gets the result of `c_2` applied to a `ValueProvider(16)`.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            8 -> FlagSetBuilder(1)
            25 -> null
            29 -> MultiBuilder(3)
            else -> io.sentry.util.c_2(ValueProvider(16))
        },
    )

    /**
     * Delegating to kind 29 makes the target a `MultiBuilder` before the first `addHeader` runs.
     * Headers go in as User-Agent, then CSeq, then Session, and Session is added only when it is
     * non-null.
     */
    constructor(cSeq: Int, userAgent: String, session: String?) : this(29) {
        addHeader("User-Agent", userAgent)
        addHeader("CSeq", cSeq.toString())
        if (session != null) {
            addHeader("Session", session)
        }
    }

    /**
     * Unlisted codes, such as 9 or anything outside 1..11, get an empty label. They are still
     * logged and still passed to the receiver.
     */
    override fun onResult(resultCode: Int, resultData: Serializable?) {
        val resultCodeStr: String =
            when (resultCode) {
                1 -> {
                    "RESULT_INSTALL_SUCCESS"
                }

                2 -> {
                    "RESULT_ALREADY_INSTALLED"
                }

                3 -> {
                    "RESULT_UNSUPPORTED_ART_VERSION"
                }

                4 -> {
                    "RESULT_NOT_WRITABLE"
                }

                5 -> {
                    "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                }

                6 -> {
                    "RESULT_BASELINE_PROFILE_NOT_FOUND"
                }

                7 -> {
                    "RESULT_IO_EXCEPTION"
                }

                8 -> {
                    "RESULT_PARSE_EXCEPTION"
                }

                10 -> {
                    "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                }

                11 -> {
                    "RESULT_DELETE_SKIP_FILE_SUCCESS"
                }

                else -> {
                    ""
                }
            }
        // For codes 6, 7 and 8, `resultData` is cast to `Throwable` and attached to the error log,
        // so it must be a `Throwable` or null. For all other codes `resultData` is ignored.
        if (resultCode == 6 ||
            resultCode == 7 ||
            resultCode == 8
        ) {
            Log.e("ProfileInstaller", resultCodeStr, resultData as Throwable?)
        } else {
            Log.d("ProfileInstaller", resultCodeStr)
        }
        (target as ProfileInstallReceiver).setResultCode(resultCode)
    }

    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Both branches give false, so the result is the same for every kind; `getUuid`, `hasFeature`
     * and `getRendererCount` below follow the same pattern.
     */
    fun isDisabled() =
        when (kind) {
            14 -> false
            else -> false
        }

    fun getUuid(): UUID =
        when (kind) {
            14 -> MediaConstants.DRM_SCHEME_UUID
            else -> MediaConstants.DRM_SCHEME_UUID
        }

    fun hasFeature(feature: String) =
        when (kind) {
            14 -> false
            else -> false
        }

    /**
     * Returns the target itself as a `DrmError`; the cast throws if the target is any other type.
     */
    fun getSessionHandle() =
        (
            target as DrmError
        )

    override fun shutdown() {}

    fun getRendererCount() =
        when (kind) {
            14 -> 1
            else -> 1
        }

    // Maps the editable's local bounds through the transform and stores them in screen pixels.
    fun setTransformBounds(
        right: Double,
        top: Double,
        matrix: DoubleArray,
    ) {
        (
            target as io.flutter.plugin.editing.TextInputPlugin
        ).run {
            // Slots 0 and 1 are later read as left and right, and slots 2 and 3 as top and bottom.
            // All four start at the translated origin, divided by entry 15. For example, a
            // translation of (10, 20) with entry 15 equal to 1 seeds [10, 10, 20, 20].
            val localPoints = DoubleArray(4)
            // Computed before any point is added and handed to `BoundsAccumulator` together with
            // the matrix, which the accumulator uses when it maps each point.
            val canUseInverse2DTransform = matrix[3] == 0.0 && matrix[7] == 0.0 && matrix[15] == 1.0
            localPoints[0] = matrix[12] / matrix[15]
            localPoints[1] = localPoints[0]
            localPoints[2] = matrix[13] / matrix[15]
            localPoints[3] = localPoints[2]
            // The (0,0) corner is already seeded above. These three calls add the remaining
            // corners of the box spanned by `right` and `top`, so all four corners end up in
            // `localPoints`.
            BoundsAccumulator(canUseInverse2DTransform, matrix, localPoints).run {
                addPoint(right, 0.0)
                addPoint(right, top)
                addPoint(0.0, top)
            }
            // Converts from logical units to pixels. Left and top are truncated, while right and
            // bottom are rounded up, so fractional edges widen the rect for positive values. For
            // example, at density 2.0, bounds [10, 50.3, 20, 40] become Rect(20, 40, 101, 80).
            val scale = hostView.context.resources.displayMetrics.density.toDouble()
            lastClientRect =
                Rect(
                    (localPoints[0] * scale).toInt(),
                    (localPoints[2] * scale).toInt(),
                    Math.ceil(localPoints[1] * scale).toInt(),
                    Math.ceil(localPoints[3] * scale).toInt(),
                )
        }
    }

    fun beginTextEditing(
        clientId: Int,
        configuration: InputConfiguration,
    ) {
        (
            target as io.flutter.plugin.editing.TextInputPlugin
        ).run {
            // The old client is notified before `inputConfiguration` and `inputTarget` are
            // overwritten for the new client.
            notifyViewExited()
            inputConfiguration = configuration
            inputTarget = InputTarget(2, clientId, 5)
            // This goes to the old editable, replaced below. The addEditingStateListener(this) call at
            // the end reaches the new one.
            editable.removeEditingStateListener(this)
            // The call is a plain `let`, not `?.let`, so the block also runs when autofill is
            // absent. The editing state is then built from null, which the nullable cast accepts.
            val newInputConnection =
                configuration.autofill?.value.let {
                    io.flutter.plugin.editing.ListenableEditingState(it as EditState?, hostView)
                }
            editable = newInputConnection
            // Autofill setup reads the new configuration, so it runs only after the configuration
            // has been assigned.
            updateAutofillConfiguration(configuration)
            // Setting restartInputPending makes the next updateEditingState call restartInput.
            restartInputPending = true
            if (inputTarget.type == 3) {
                inputConnectionLocked = false
            }
            // Drops bounds that belong to the previous client; `setTransformBounds` is the method
            // here that fills it in again.
            lastClientRect = null
            editable.addEditingStateListener(this)
        }
    }

    fun updateEditingState(editingState: EditState) {
        (
            target as io.flutter.plugin.editing.TextInputPlugin
        ).run {
            val view = hostView
            // Input is restarted when the previous non-empty selection changes in length or in
            // content. For example, old "hello" with selection 1..3 ("el") against new selection
            // 2..4 of the same text ("ll") sets restartInputPending. Once set, the comparison is skipped.
            if (!restartInputPending) {
                val oldText = lastEditingState
                if (oldText != null) {
                    val oldSelectionStart = oldText.selectionStart
                    // A negative start means the old state had no selection. Together with the
                    // `end > start` check below, only a non-empty old selection can trigger a
                    // restart.
                    if (oldSelectionStart >= 0) {
                        val oldSelectionEnd = oldText.selectionEnd
                        if (oldSelectionEnd > oldSelectionStart) {
                            val selectionLength = oldSelectionEnd - oldSelectionStart
                            val newSelectionStart = editingState.selectionStart
                            val newSelectionEnd = editingState.selectionEnd
                            if (selectionLength != newSelectionEnd - newSelectionStart) {
                                restartInputPending = true
                            } else {
                                // Compares character by character from each selection's own start
                                // and stops at the first mismatch. Equal text at shifted
                                // positions, such as "el" at 1..3 and "el" at 5..7, does not
                                // trigger a restart.
                                var k = 0
                                while (k < selectionLength) {
                                    if (oldText.text[k + oldSelectionStart] != editingState.text[k + newSelectionStart]
                                    ) {
                                        restartInputPending = true
                                        break
                                    }
                                    k++
                                }
                            }
                        }
                    }
                }
            }
            // Stored after the comparison, so the next call compares against this state rather
            // than an older one.
            lastEditingState = editingState
            editable.setEditingState(editingState)
            // The restart happens after the new state has been applied to the editable. Clearing
            // the flag limits it to one restart per pending request.
            if (restartInputPending) {
                inputMethodManager.restartInput(view)
                restartInputPending = false
            }
        }
    }

    override fun onCueUpdate(update: UpdateInfo) {}

    override fun onRenderedFirstFrame() {}

    override fun onSeekProcessed() {}

    /**
     * Sends the error only when an event sink is present; otherwise the error is dropped.
     */
    override fun onVideoError(error: RenderException) {
        (target as VideoPlayer).eventSink?.error("VideoError", "Video player had error $error")
    }

    override fun onErrorChanged(error: RenderException?) {}

    override fun flush() {}

    override fun onMetadataChanged(metadata: AudioMetadata) {}

    /**
     * The error is always logged. It is relayed to listeners only when the dispatcher has a
     * handler, and then it is posted to that handler rather than delivered inline.
     */
    fun onAudioSinkError(audioSinkError: Exception) {
        ErrorLog.error("MediaCodecAudioRenderer", "Audio sink error", audioSinkError)
        val dispatcher = (target as AudioRendererBase).eventRelay
        val handler = dispatcher.handler
        if (handler != null) {
            handler.post(RelayTask(dispatcher, audioSinkError, 5))
        }
    }

    /**
     * The `*2` methods below forward to the target `Layout`, so `line` must be a valid line index
     * of that layout.
     */
    override fun getEllipsisCount2(line: Int) =
        (
            target as Layout
        ).getEllipsisCount(line)

    override fun getLineCount2() =
        (
            target as Layout
        ).lineCount

    override fun getLineStart2(line: Int) =
        (
            target as Layout
        ).getLineStart(line)

    override fun getLineTop2(line: Int) =
        (
            target as Layout
        ).getLineTop(line)

    override fun getLineBottom2(line: Int) =
        (
            target as Layout
        ).getLineBottom(line)

    override fun getLineVisibleEnd2(line: Int) =
        (
            target as Layout
        ).getLineVisibleEnd(line)

    /**
     * The `line` argument is not used; the position comes from `offset` alone.
     */
    override fun getPrimaryHorizontal2(
        line: Int,
        offset: Int,
    ) = (
        target as Layout
    ).getPrimaryHorizontal(offset)

    /**
     * Returns the colour of the longest `ForegroundColorSpan` in the text. It returns null when
     * the text is not `Spanned` or has no attached colour span.
     */
    override fun getForegroundColor(): Int? {
        val layout = target as Layout
        if (layout.text !is Spanned) {
            return null
        }

        var discoveredColor: Int? = null
        val spans =
            (
                layout.text as Spanned
            ).getSpans(0, layout.text.length, ForegroundColorSpan::class.java)
        // Starting at `Int.MIN_VALUE` lets the first attached span win even when its length is
        // zero. The strict `>` below keeps the earliest span when two spans have equal length.
        var lastSpanLength = Int.MIN_VALUE

        for (span in spans) {
            val spanStart = (layout.text as Spanned).getSpanStart(span)
            val spanEnd = (layout.text as Spanned).getSpanEnd(span)

            // A start or end of -1 means the span is not attached to this text, so it is skipped.
            if (spanStart == -1 || spanEnd == -1) {
                continue
            }
            val spanLength = spanEnd - spanStart
            if (spanLength > lastSpanLength) {
                lastSpanLength = spanLength
                discoveredColor = span.foregroundColor
            }
        }
        // Forces the alpha byte to full while keeping the RGB bits. For example, 0x80FF0000
        // becomes 0xFFFF0000, because `shl` and `or` apply left to right.
        return discoveredColor?.let { 0xFF shl 24 or it }
    }

    override fun onAudioSessionId(audioSessionId: Int) {}

    override fun onRendererReady(renderer: Int) {}

    override fun setParameters2(params: Bundle) {
        (target as MediaCodec).setParameters(params)
    }

    /**
     * Returns the target itself cast to `OutputTarget`.
     */
    fun getSurface() = target as OutputTarget

    /**
     * This and the timing methods below return fixed values or pass an argument straight back,
     * without reading the target. `getFrameTime` is the exception: it ignores its time argument
     * and returns the target as a `SegmentUri`.
     */
    override fun getStartOffset(
        startPositionsUs: Long,
        elapsedRealtimeEpochOffsetUs: Long,
    ) = 1L

    override fun getSeekAdjustment(offset: Long) = 1L

    override fun getPendingTime() = 0L

    override fun getFrameTime(presentationTimeUs: Long) = target as SegmentUri

    override fun getAdjustedTime(renderTimeUs: Long) = 0L

    override fun getAdjustedStart(
        clockOffsetUs: Long,
        elapsedTimeUs: Long,
    ) = 0L

    /**
     * Returns `elapsedTimeUs` unchanged; `renderTimeDiffUs` is ignored.
     */
    override fun getAdjustedDuration(
        renderTimeDiffUs: Long,
        elapsedTimeUs: Long,
    ) = elapsedTimeUs

    override fun getAdjustedPosition(
        clockOffsetUs: Long,
        elapsedTimeUs: Long,
    ) = 0L

    /**
     * Always returns one above `Long.MIN_VALUE`, whatever the segment and time arguments are.
     */
    override fun getNextSegmentTime(
        segmentIndex: Long,
        timeUs: Long,
    ) = -9223372036854775807L

    override fun isExplicit() = true

    /**
     * The buffer offset is always 0, so input data must start at the beginning of the codec
     * buffer.
     */
    override fun queueInputBuffer2(
        index: Int,
        presentationTimeUs: Int,
        size: Int,
        presentationTimeUs2: Long,
    ) {
        (
            target as MediaCodec
        ).queueInputBuffer(index, 0, presentationTimeUs, presentationTimeUs2, size)
    }

    override fun queueSecureInputBuffer2(
        index: Int,
        info: CryptoInfo,
        presentationTimeUs2: Long,
        size: Int,
    ) {
        // The platform crypto descriptor is taken from the `CryptoInfo` wrapper and passed to the
        // codec with offset 0.
        val encryptionData = info.frameworkInfo
        (
            target as MediaCodec
        ).queueSecureInputBuffer(index, 0, encryptionData, presentationTimeUs2, size)
    }

    override fun onEnabledChanged(enabled: Boolean) {}

    override fun onSkipSilenceChanged(
        audioSessionId: Int,
        newOffloadEnabled: Boolean,
    ) {}

    override fun onSizeChanged(
        width: Int,
        height: Int,
    ) {}

    override fun onVolumeChanged(volume: Float) {}

    override fun onTimelineChanged(
        timeline: Timeline,
        reason: Int,
    ) {}

    override fun onPositionDiscontinuity(reason: Commands) {}

    override fun onMediaDetailsChanged(details: MediaDetails) {}

    override fun onTextData(data: TextData) {}

    fun onLoadCanceled(loadEventInfo: LoadData) {}

    fun onUpstreamDiscarded(loadData: LoadData) {}

    override fun onCuesList(cues: List<*>) {}

    override fun onCues(cueGroup: Cues) {}

    override fun onPlaybackParamsChanged(playbackParameters: PlaybackParams) {}

    override fun onTrackSelection(
        trackGroups: TrackGroupSet,
        trackSelections: TrackSelections,
    ) {}

    fun onLoadCompleted(loadEventInfo: LoadEvent) {}

    fun getDecoderCounters(): CryptoConfig? = null

    override fun onShuffleChanged(shuffleModeEnabled: Boolean) {}

    override fun onRepeatModeChanged(
        repeatMode: Int,
        loopShuttleEnd: Boolean,
    ) {}

    fun onLoadStarted(loadEventInfo: LoadEvent) {}

    override fun onBufferingState(newState: Int) {}

    /**
     * State 2 pushes a buffering update. State 3 sends one "initialized" event, guarded by
     * `isInitialized` so that later entries into state 3 send nothing. State 4 sends "completed"
     * every time. Any other state is ignored.
     */
    override fun onStateChanged(state: Int) {
        (target as VideoPlayer).run {
            if (state == 2) {
                sendBufferingUpdate()
            } else if (state == 3) {
                if (!isInitialized) {
                    isInitialized = true
                    // Duration is always included; width and height are added only when the player
                    // reports a current format.
                    val m = hashMapOf<String, Any>("event" to "initialized")
                    m["duration"] = player.getDuration()
                    player.verifyThread()
                    if (player.currentFormat != null) {
                        player.verifyThread()
                        val videoFormat = player.currentFormat
                        var width = videoFormat.width
                        val rotation = videoFormat.rotationDegrees
                        val height: Int
                        // A rotation of 90 or 270 swaps the reported dimensions. For example, a
                        // 1920x1080 format rotated 90 degrees is reported as width 1080 and height
                        // 1920.
                        if (rotation != 90 && rotation != 270) {
                            height = videoFormat.height
                        } else {
                            player.verifyThread()
                            width = player.currentFormat.height
                            player.verifyThread()
                            height = player.currentFormat.width
                        }
                        m["width"] = width
                        m["height"] = height
                    }
                    eventSink.success(m)
                }
            } else if (state == 4) {
                val m = hashMapOf<String, Any>("event" to "completed")
                eventSink.success(m)
            }
        }
    }

    override fun onPlayWhenReadyChanged(
        playWhenReady: Int,
        reason: Boolean,
    ) {}

    override fun onIsLoadingChanged(isLoading: Boolean) {}

    override fun onTrackChanged(track: TrackList?) {}

    override fun onMediaItemTransition(
        oldPosition: PlayerPosition,
        newPosition: PlayerPosition,
        reason: Int,
    ) {}

    // Publishes the combined track groups once every child period has finished preparing.
    override fun onPeriodReady(source: Period) {
        val period = target as MergingPeriod
        // The counter is decremented before the comparison. With three children, the first two
        // calls leave 2 and then 1 and return early; the third reaches 0 and performs the merge.
        if (--period.pendingPrepareCount > 0) {
            return
        }
        // The first pass only counts groups so that the array has an exact size. The second pass
        // copies the groups in child order, so each child's groups stay contiguous.
        var totalCount = 0
        for (child in period.periods) {
            child.assertPrepared()
            totalCount += child.trackGroups.length
        }
        val groups = arrayOfNulls<TrackGroup>(totalCount)
        var groupIndex = 0
        for (child in period.periods) {
            child.assertPrepared()
            val count = child.trackGroups.length
            for (i in 0 until count) {
                child.assertPrepared()
                groups[groupIndex] = child.trackGroups.get(i)
                groupIndex++
            }
        }
        // The merged set is assigned before the callback runs, so `onPrepared` already sees the
        // combined groups.
        period.trackGroups = TrackGroupSet(*groups)
        period.callback.onPrepared(period)
    }

    /**
     * Reports the merging period, not the child that asked, so the outer callback only ever sees
     * the merged period.
     */
    override fun onContinueLoadingRequested(source: Period) {
        val period = target as MergingPeriod
        period.callback.onContinueLoadingRequested(period)
    }

    /**
     * The parcel holds the interface token, then a presence flag (0 for a null request, 1
     * otherwise), then the request's own fields. No reply parcel is supplied to `transact`.
     */
    override fun transactParcel(
        data: ApiClient,
        proxy: CompletableTask,
    ) {
        val service = (data as ServiceClient).getService() as ServiceProxy
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.descriptor)
        val request = target as RequestData?
        if (request == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            request.writeToParcel(parcel, 0)
        }
        // The `finally` block returns the parcel to the pool even if `transact` throws. In that
        // case `setResult` is never reached and the exception propagates.
        try {
            service.remote.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        proxy.setResult(null)
    }

    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
        val presenter = target as MenuButtonPresenter
        // Opening the presenter's own menu is refused. Any other submenu is handed to the
        // callback, and the result is false when there is no callback.
        if (subMenu === presenter.menu) {
            return false
        }
        val callback = presenter.callback
        return callback?.onOpenSubMenu(subMenu) ?: false
    }

    override fun onCloseMenu(
        menu: MenuBuilder,
        allMenusAreClosing: Boolean,
    ) {
        // Closing a submenu also closes the root of its parent chain before the callback is told,
        // so the whole stack closes together.
        if (menu is SubMenuBuilder) {
            menu.parentMenu.getRootMenu().close(false)
        }
        (target as MenuButtonPresenter).callback?.onCloseMenu(menu, allMenusAreClosing)
    }

    override fun getChildAt(index: Int): View? =
        (
            target as LayoutManager
        ).getChildAt(index)

    override fun getParentStart() =
        (
            target as LayoutManager
        ).getPaddingLeft()

    /**
     * Right edge plus decoration inset plus right margin. For example, right 100, inset 4 and
     * margin 8 give 112.
     */
    override fun getDecoratedRight(child: View): Int {
        val params =
            child.layoutParams as
                LayoutParams
        return child.right + (child.layoutParams as LayoutParams).decorInsets.right + params.rightMargin
    }

    /**
     * Mirror of `getDecoratedRight`. For example, left 20, inset 4 and margin 8 give 8.
     */
    override fun getDecoratedLeft(child: View): Int {
        val params =
            child.layoutParams as
                LayoutParams
        return child.left - (child.layoutParams as LayoutParams).decorInsets.left - params.leftMargin
    }

    /**
     * Returns the manager's width minus its right padding. For example, a width of 1080 with 16 px
     * padding gives 1064.
     */
    override fun getSpacerCount() =
        (
            target as LayoutManager
        ).width -
            (
                target as LayoutManager
            ).getPaddingRight()

    /**
     * Any running item animation and view animation are stopped before removal. `removeViewAt`
     * still runs when no child exists at that index.
     */
    fun removeItemAt(index: Int) {
        val child = (target as RecyclerView).getChildAt(index)
        if (child != null) {
            val vh = RecyclerView.getChildViewHolderInt(child)
            if (vh != null) {
                (target as RecyclerView).itemAnimator?.endAnimation(vh)
            }
            child.clearAnimation()
        }
        (target as RecyclerView).removeViewAt(index)
    }

    /**
     * The parser receives this adapter, not the header builder.
     */
    fun createHeaderParser() = SettingsParser(this)

    /**
     * Stores headers as a map from normalized name to a list of values, so repeated names append
     * rather than replace. For example, `addHeader(" CSeq ", " 2 ")` adds "2" under
     * `normalizeName("CSeq")`.
     */
    fun addHeader(name: String, value: String) {
        val normalizedName = SettingsParser.normalizeName(name.trim())
        val trimmedValue = value.trim()
        val builder = target as MultiBuilder
        Checks.checkEntry(normalizedName, trimmedValue)
        // The map lives in `builder.target` and is created lazily on the first header.
        var entries = builder.target as CompactMap<String, ListBuilder<String>>?
        if (entries == null) {
            entries = CompactMap.create()
            builder.target = entries
        }
        var values = entries.get(normalizedName)
        if (values == null) {
            Checks.checkNonNegative(4, "expectedSize")
            // A new list with an expected size of 4 is registered in the map before the value is
            // added, so the first value of a name lands in that list.
            values = ArrayListBuilder<String>(4)
            var currentEntries = builder.target as CompactMap<String, ListBuilder<String>>?
            if (currentEntries == null) {
                currentEntries = CompactMap.create()
                builder.target = currentEntries
            }
            currentEntries.put(normalizedName, values)
        }
        values.add(trimmedValue)
    }

    /**
     * Each entry must be a `String`. Splitting at most once on a colon plus one optional
     * whitespace character keeps later colons in the value, so "Session: ab:12" becomes name
     * "Session" and value "ab:12". Entries without a colon are skipped.
     */
    fun addAllHeaders(headers: List<*>) {
        for (i in headers.indices) {
            val header = headers[i] as String
            val parts = header.split(Regex(":\\s?"), 2)
            if (parts.size == 2) {
                addHeader(parts[0], parts[1])
            }
        }
    }

    /**
     * Kind 10 builds an empty `EnumSet` from a parameterized type held in the target. Every other
     * kind calls the target constructor with no arguments.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(): Any? =
        when (kind) {
            10 ->
                run {
                    val g = target as Type
                    if (g !is ParameterizedType) {
                        throw JsonIoException("Invalid EnumSet type: $g")
                    }
                    // For `EnumSet<Color>`, the first type argument is the class `Color`. A
                    // wildcard or type variable is not a `Class` and is rejected.
                    val elementType = g.actualTypeArguments[0]
                    if (elementType !is Class<*>) {
                        throw JsonIoException("Invalid EnumSet type: $g")
                    }
                    EnumSet.noneOf(elementType as Class<Nothing>)
                }

            else ->
                run {
                    val constructor = target as Constructor<*>
                    try {
                        constructor.newInstance()
                    } catch (ex: InstantiationException) {
                        throw RuntimeException(
                            "Failed to invoke constructor '${ConstructorDescriber.describe(constructor)}' " +
                                "with no args",
                            ex,
                        )
                    } catch (ex: InvocationTargetException) {
                        // Wraps the exception thrown inside the constructor rather than the
                        // reflection wrapper, so the original failure is what gets reported.
                        throw RuntimeException(
                            "Failed to invoke constructor '${ConstructorDescriber.describe(constructor)}' " +
                                "with no args",
                            ex.cause,
                        )
                    } catch (ex: IllegalAccessException) {
                        throw RuntimeException(
                            "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                            ex,
                        )
                    }
                }
        }

    /**
     * Only an enabled field is added. A disabled call leaves flags that were already added
     * untouched.
     */
    fun onFirstPartyDataReceived(field: Int, enabled: Boolean) {
        val builder = target as FlagSetBuilder
        if (enabled) {
            builder.add(field)
        }
    }

    /**
     * Uses network capabilities from API M onward and the legacy network info before that. Either
     * path returns at least one label.
     */
    fun getActiveConnectionTypes(): ArrayList<String> {
        val sdkInt = Build.VERSION.SDK_INT
        val manager = target as ConnectivityManager
        if (sdkInt >= Build.VERSION_CODES.M) {
            return typesFromCapabilities(manager.getNetworkCapabilities(manager.activeNetwork))
        }
        val activeNetworkInfo = manager.activeNetworkInfo
        val list = ArrayList<String>()
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
            when (activeNetworkInfo.type) {
                // Several legacy type numbers share one label, and any unlisted type becomes
                // "other".
                0, 4, 5 -> list.add("mobile")
                1, 6 -> list.add("wifi")
                7 -> list.add("bluetooth")
                9 -> list.add("ethernet")
                17 -> list.add("vpn")
                else -> list.add("other")
            }
        } else {
            // A missing or disconnected network is reported as the single label "none".
            list.add("none")
        }
        return list
    }

    fun logEvent(eventName: String?, parameters: Bundle?) {
        // When the SDK is not ready, the event is dropped rather than queued.
        if (SdkState.isReady()) {
            (target as EventLoggerImpl).logEvent(eventName, parameters)
        }
    }

    override fun start() {}

    override fun toString(): String =
        when (kind) {
            // Only kind 12 appends the target to the default string.
            12 -> super.toString() + "{fragment=" + target + "}"
            else -> super.toString()
        }

    companion object {
        /**
         * May return several labels, always in the order wifi, ethernet, vpn, mobile, bluetooth.
         * For example, transports 1 and 4 give ["wifi", "vpn"].
         */
        @JvmStatic
        fun typesFromCapabilities(capabilities: NetworkCapabilities?): ArrayList<String> {
            val list = ArrayList<String>()
            if (capabilities != null && capabilities.hasCapability(12)) {
                if (capabilities.hasTransport(1) || capabilities.hasTransport(5)) {
                    list.add("wifi")
                }
                if (capabilities.hasTransport(3)) {
                    list.add("ethernet")
                }
                if (capabilities.hasTransport(4)) {
                    list.add("vpn")
                }
                if (capabilities.hasTransport(0)) {
                    list.add("mobile")
                }
                if (capabilities.hasTransport(2)) {
                    list.add("bluetooth")
                }
                // Inside this branch capability 12 already holds, so a network with none of the
                // listed transports is labelled "other".
                if (list.isEmpty() && capabilities.hasCapability(12)) {
                    list.add("other")
                }
                if (list.isEmpty()) {
                    list.add("none")
                }
                return list
            }
            // Reached when the capabilities are null or lack capability 12.
            list.add("none")
            return list
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun createSentryException(
            throwable: Throwable,
            mechanism: io.sentry.protocol.Mechanism?,
            threadId: Long?,
            frames: List<*>?,
            snapshot: Boolean,
        ): io.sentry.protocol.SentryException {
            // The type is the class name with its package prefix removed, and the module is the
            // package name. For example, `java.lang.IllegalStateException` gives type
            // "IllegalStateException" and module "java.lang".
            val exceptionPackage = throwable.javaClass.getPackage()
            var className = throwable.javaClass.name
            val exception = io.sentry.protocol.SentryException()
            val message = throwable.message
            if (exceptionPackage != null) {
                className = className.replace(exceptionPackage.name + ".", "")
            }
            val packageName = exceptionPackage?.name
            // A stack trace is attached only for a non-empty frame list. The snapshot flag is only
            // ever set to true, never cleared.
            if (frames != null && !frames.isEmpty()) {
                val stacktrace = io.sentry.protocol.SentryStackTrace(frames as List<Nothing>)
                if (snapshot) {
                    stacktrace.snapshot = true
                }
                exception.stacktrace = stacktrace
            }
            exception.threadId = threadId
            exception.type = className
            exception.mechanism = mechanism
            exception.module = packageName
            exception.value = message
            return exception
        }
    }
}
