/*
 * Dispatches on an integer mode, casting its two untyped fields to the types that branch expects
 * and forwarding them. The branches cover image compression, result delivery, player timeline
 * updates, pending-task bookkeeping, render pipeline surface setup, audio input session and
 * release handling, listener removal and codec error reporting. No state is shared between
 * branches, and each run touches only the objects passed in. The caller must pair every mode with
 * obj and data of the matching types, or the casts throw. Modes 0 to 28 have their own branches,
 * and every other value, negative ones included, falls to the codec-error branch.
 */
package image.encode

import messaging.MethodResult
import channel.RequestRegistry
import camerasurface.SurfaceRequest
import output.SurfaceChange
import texture.TextureListener
import observable.ListenerRegistry
import observable.CollectorEntry
import common.Logger
import common.TaskExecutor
import config.AppConfig
import format.ImageFormats
import media.Player
import pending.SourceHolder
import pending.PendingTask
import pending.PendingQueue
import render.SurfaceProvider
import render.Pipeline
import render.OutputRenderer
import render.GlSession
import render.OutputListener
import render.Session
import dualrender.DualPipeline
import glcheck.Preconditions
import callbacks.Callback
import app.multitask.MultiDispatchTask
import consumer.SurfaceEventConsumer
import uriloader.Loader
import exif.ExifReader
import video.EventDispatcher
import video.SettingsParser
import video.Subscriber
import video.MetricHolder
import video.VideoRecorder
import video.Collector
import app.dispatch.TaskRunnable
import intents.IntentHandler
import messaging.ValueProvider
import tasks.ResultCompleter
import audio.AudioInput
import audio.AudioSourceException
import audio.Task
import enums.EnumInts
import events.Event
import v4.CaptureFiles
import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.net.Uri
import android.view.Surface
import app.tasks.ErrorReporter
import app.tasks.CodecCallback
import codec.CodecOwner
import codec.SessionState
import completer.Completer
import timelines.PlaybackTimeline
import timelines.TimeStamp
import java.io.ByteArrayOutputStream
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/*
 * Runs one of several small actions, chosen by mode, on the two given objects.
 * Mode 0 compresses an image held in memory and completes the task with the bytes.
 */
class DispatchTask(
    @JvmField val obj: Any?,
    @JvmField val data: Any?,
    @JvmField val mode: Int
) : Runnable {
    /**
     * Runs exactly one branch per call. Exceptions are caught only inside modes 0, 18 and 21, so a
     * failed cast or a thrown AssertionError or IllegalStateException escapes to whatever thread
     * runs this.
     */
    override fun run() {
        when (mode) {
            0 -> {
                val context = data as Context
                val task = obj as EncodeTask
                // The task's value must be a list of nine entries in this fixed order: source
                // bytes, target width, target height, quality, extra rotation, EXIF flag, format
                // key, alpha flag and sample size. A shorter list throws
                // IndexOutOfBoundsException.
                val values = task.data.value as List<*>
                val src = values[0] as ByteArray
                val dstWidth = values[1] as Int
                val dstHeight = values[2] as Int
                val quality = values[3] as Int
                val rotate = values[4] as Int
                val useExif = values[5] as Boolean
                val format = values[6] as Int
                val hasAlpha = values[7] as Boolean
                val sampleSize = values[8] as Int

                var exifDegrees = 0
                if (useExif) {
                    // EXIF orientation is read from the in-memory bytes, and any parse failure
                    // falls back to 0, which leaves the image treated as upright.
                    exifDegrees = try {
                        ExifReader(src.inputStream()).orientation()
                    } catch (_: Exception) {
                        0
                    }
                }

                // A 90 or 270 degree EXIF turn swaps the target box: a requested 800x600 with EXIF
                // 90 reaches the encoder as 600x800, while 0 or 180 leave it unchanged.
                val (realWidth, realHeight) = when (exifDegrees) {
                    90, 270 -> dstHeight to dstWidth
                    else -> dstWidth to dstHeight
                }
                // An unknown format key ends the task with null before any encoding work, although
                // the EXIF read above has already happened.
                val encoder = ImageFormats.encoders[format]
                if (encoder == null) {
                    Logger.warn("No support format.")
                    task.complete(null)
                    return
                }
                val buffer = ByteArrayOutputStream()
                // The caller's rotation and the EXIF rotation are summed without wrapping, so
                // rotate 90 with EXIF 270 passes 360 to the encoder.
                val realDegrees = rotate + exifDegrees
                try {
                    encoder.encodeBytes(context, src, buffer, realWidth, realHeight, quality, realDegrees, hasAlpha, sampleSize)
                    task.complete(buffer.toByteArray())
                } catch (ex: Exception) {
                    if (AppConfig.isDebug) {
                        ex.printStackTrace()
                    }
                    task.complete(null)
                } finally {
                    buffer.close()
                }
            }

            1 -> {
                // Delivers data as a success result. A null listener makes this a no-op, and data
                // must be Serializable or null.
                val listener = obj as MethodResult?
                listener?.success(data as Serializable?)
            }

            2 -> {
                val player = obj as Player
                val headers = player.headers
                val newTimeline = data as PlaybackTimeline
                // When the player has no headers, the new timeline becomes active; otherwise a
                // fixed TimeStamp is installed in its place.
                player.activeTimeline = if (headers == null) newTimeline else TimeStamp(-9223372036854775807L)
                player.duration = newTimeline.duration()
                val length = player.length
                // The player counts as unbounded only when its length is -1 and the timeline's
                // duration equals the same constant used for the TimeStamp above.
                val unbounded = length == -1L && newTimeline.duration() == -9223372036854775807L
                player.unbounded = unbounded
                player.sourceType = if (unbounded) 7 else 1
                player.listener.onInfoRefreshed(
                    player.duration,
                    newTimeline.isSeekable(),
                    player.unbounded
                )
                // Preparation starts only after the listener has seen the refreshed info, and only
                // if the player is not already prepared.
                if (!player.prepared) {
                    player.maybePrepare()
                }
            }

            3 -> {
                val slot = obj as PendingTask
                val sourceHolder = data as SourceHolder
                // The holder's prepare step runs before the holder is attached. onSourceSet fires
                // only after the slot's source field is set, so that callback can read it.
                sourceHolder.prepare.run()
                slot.source = sourceHolder
                slot.onSourceSet.run()
            }

            4 -> {
                val holder = obj as RequestRegistry
                val slot = data as PendingTask
                // Locks the registry so that the queued, started and keyed collections change
                // together.
                synchronized(holder) {
                    // The started set is copied before the slot is added, so the loop below
                    // re-dispatches only tasks that were already started and not the new one.
                    val old = HashSet(holder.started as HashSet<Any?>)
                    (holder.queued as HashSet<Any?>).remove(slot)
                    (holder.started as HashSet<Any?>).add(slot)
                    val source = slot.source
                    val box = source?.box
                    // The key mapping is dropped when the slot has no source, no box, or a
                    // non-empty queue. A source whose queue is empty keeps its key entry.
                    if (source == null || box == null || !(box.value as PendingQueue).isEmpty()) {
                        if (slot.source?.key() != null) {
                            val keyed = holder.keyed as HashMap<Any?, Any?>
                            keyed.remove(slot.source?.key())
                        }
                    }
                    // The new slot is dispatched first, then every previously started task, all
                    // while the lock is held.
                    holder.dispatch(slot)
                    old.forEach {
                        holder.dispatch(it as PendingTask)
                    }
                }
            }

            5 -> {
                val graph = obj as Pipeline
                val renderers = graph.renderers
                val renderer = data as OutputRenderer
                // Only registers the renderer; no surface is created here.
                renderers.add(renderer)
            }

            6 -> {
                val pipeline = obj as Pipeline
                val executor = pipeline.executor
                val provider = data as SurfaceProvider
                // The provider is asked for a surface on the pipeline's executor with a mode 2
                // Callback bound to this pipeline and provider. The returned surface becomes the
                // session output and is stored under its provider.
                val surface = provider.provideSurface(
                    executor,
                    Callback(pipeline, provider, 2))
                pipeline.session.setOutput(surface)
                pipeline.surfaces.put(provider, surface)
            }

            7 -> {
                val pipeline = obj as Pipeline
                // The counter rises before the checks, so a request whose precondition check
                // throws is still counted.
                pipeline.requestCount += 1

                val session = pipeline.session
                // This must run on the session's GL thread after initialization, and the texture
                // id is read only once both checks pass.
                Preconditions.checkInitialized(session.initialized as AtomicBoolean, true)
                Preconditions.checkThread(session.glThread as Thread)
                val textureID = session.textureId

                // A new SurfaceTexture wraps the session's texture and is sized to the requested
                // resolution, which is also recorded as the pipeline's frame size.
                val surfaceTexture = SurfaceTexture(textureID)
                val request = data as SurfaceRequest
                val size = request.resolution
                surfaceTexture.setDefaultBufferSize(size.width, size.height)
                pipeline.frameSize = size
                val surface = Surface(surfaceTexture)

                // The mode 11 dispatcher is attached to the request before the surface is handed
                // over.
                val l = MultiDispatchTask(pipeline, request, 11)
                val executor = pipeline.executor
                request.attach(executor, l)
                request.provideSurface(surface, executor, OutputListener(pipeline, request, surfaceTexture, surface))
                // Frame-available callbacks go to the pipeline on its handler's thread.
                surfaceTexture.setOnFrameAvailableListener(pipeline, pipeline.handler)
            }

            8 -> {
                val provider = obj as SurfaceProvider
                val eventCallBackRef = data as AtomicReference<*>
                // The consumer is read from the reference when this runs, so whichever consumer is
                // set at that moment receives the change, and an empty reference makes the cast
                // throw.
                val callback = eventCallBackRef.get() as SurfaceEventConsumer
                callback.accept(SurfaceChange(provider))
            }

            9 -> {
                val pipeline = obj as DualPipeline
                pipeline.requestCount += 1
                val pipelineBundle = data as SurfaceRequest
                val session = pipeline.session
                Preconditions.checkInitialized(session.initialized as AtomicBoolean, true)
                Preconditions.checkThread(session.glThread as Thread)

                // The request's primary flag picks both the texture id and the field in which the
                // new SurfaceTexture is stored.
                val markedMap = pipelineBundle.primary
                val textureID = if (markedMap) {
                    session.primaryTextureId
                } else {
                    session.secondaryTextureId
                }

                val surfaceTexture = SurfaceTexture(textureID)
                val size = pipelineBundle.resolution
                surfaceTexture.setDefaultBufferSize(size.width, size.height)
                val surface = Surface(surfaceTexture)
                val textureListener = TextureListener(pipeline, surfaceTexture, surface)
                val executor = pipeline.executor
                pipelineBundle.provideSurface(surface, executor, textureListener)
                // Only the secondary texture gets a frame-available listener on the pipeline's
                // handler; the primary one is stored without one.
                if (markedMap) {
                    pipeline.primaryTexture = surfaceTexture
                } else {
                    pipeline.secondaryTexture = surfaceTexture
                    surfaceTexture.setOnFrameAvailableListener(pipeline, pipeline.handler)
                }
            }

            10 -> {
                val pipeline = obj as DualPipeline
                val executor = pipeline.executor
                val provider = data as SurfaceProvider
                // This mirrors mode 6 for the dual pipeline, but binds a mode 3 Callback.
                val surface = provider.provideSurface(
                    executor,
                    Callback(pipeline, provider, 3)
                )
                pipeline.session.setOutput(surface)
                pipeline.surfaces.put(provider, surface)
            }

            11 -> {
                val loader = obj as Loader
                // The loading flag is cleared before the callback, so onUriSelected sees the
                // loader as idle. The uri may be null.
                loader.loading = false
                val uri = data as Uri?
                loader.onUriSelected(uri)
            }

            12 -> {
                val task = data as Runnable
                val executor = obj as TaskExecutor
                executor.execute(task)
            }

            13 -> {
                val session = obj as EventDispatcher
                val dispatcher = session.listener
                val event = data as SettingsParser
                dispatcher.accept(event)
            }

            14 -> {
                val collector = obj as Collector
                val state = collector.activeState

                // This is an identity comparison: the collector refreshes only if the passed
                // session is the very object it holds as active, and a null argument also
                // refreshes when no state is active.
                if (data as Session? === state) {
                    collector.refresh()
                }
            }

            15 -> {
                val listener = obj as Subscriber
                val collector = data as CollectorEntry
                (collector.owner.subscribers as ArrayList<Any?>).remove(listener)
                collector.listeners.remove(listener)
            }

            16 -> {
                val recorder = (obj as GlSession).recorder as VideoRecorder
                val surface = data as Surface
                recorder.writer.setSurface(surface)
            }

            17 -> {
                val intentHandler = obj as IntentHandler
                val intent = data as Intent
                intentHandler.handleIntent(intent)
            }

            18 -> {
                val action = data as ResultCompleter
                val taskRunnable = obj as ValueProvider
                // Whatever provide returns goes to onSuccess. An Exception from provide, or from
                // onSuccess itself, goes to onError, while other Throwables propagate.
                try {
                    val result = taskRunnable.provide()
                    action.onSuccess(result)
                } catch (t: Exception) {
                    action.onError(t)
                }
            }

            19 -> {
                val slot = obj as io.sentry.internal.debugmeta.DispatchingHandler
                val item = data as Throwable
                // Every error is logged, but only an AudioSourceException is passed on to the
                // callback held as the handler's primary.
                CaptureFiles.error(
                    "Recorder",
                    "Error occurred after audio source started.",
                    item
                )
                if (item is AudioSourceException) {
                    val callback = slot.primary as Callback
                    callback.accept(item)
                }
            }

            20 -> {
                val audioInput = obj as AudioInput
                // State ordinals 0 and 1 allow switching the session, and the setter is skipped
                // when the target already is the active one by identity. Ordinal 2 fails with an
                // AssertionError, and any other ordinal does nothing.
                val state = EnumInts.ordinal(audioInput.state)
                if (state == 0 || state == 1) {
                    val target = data as SessionState?
                    if (audioInput.activeSession !== target) {
                        audioInput.setActiveSession(target)
                    }
                } else if (state == 2) {
                    throw AssertionError("AudioSource is released")
                }
            }

            21 -> {
                val completer = data as Completer
                val audioInput = obj as AudioInput
                try {
                    val state = EnumInts.ordinal(audioInput.state)
                    // Release work happens only in ordinals 0 and 1. In any other state the
                    // completer still succeeds with null.
                    if (state == 0 || state == 1) {
                        audioInput.setActiveSession(null)
                        audioInput.stream.closed.getAndSet(true)
                        val worker = audioInput.worker
                        // getAndSet makes the worker's release task run at most once, even if this
                        // branch is reached again.
                        if (!worker.released.getAndSet(true)) {
                            val releaseTask = Task(worker, 3)
                            worker.executor.execute(releaseTask)
                        }
                        audioInput.releaseStream()
                        // The state is set last, after the session, stream and worker have been
                        // released.
                        audioInput.setState(3)
                    }
                    completer.set(null)
                } catch (t: Throwable) {
                    // Any Throwable, including one from the release steps, fails the completer
                    // instead of escaping run.
                    completer.setException(t)
                }
            }

            22 -> {
                val audioInput = obj as AudioInput
                // The current amplitude is copied into the metric holder stored as the handler's
                // secondary.
                val item = audioInput.amplitude
                val slot = data as io.sentry.internal.debugmeta.DispatchingHandler
                (slot.secondary as MetricHolder).value = item
            }

            23 -> {
                val source = data as CodecCallback
                Objects.requireNonNull(source)
                // The callback is wrapped in a mode 10 TaskRunnable and run on the given executor.
                val task = TaskRunnable(10, source)
                val executor = obj as TaskExecutor
                executor.execute(task)
            }

            24 -> {
                val registry = obj as ErrorReporter
                val callback = data as Completer
                registry.callbacks.remove(callback)
            }

            25 -> {
                val registry = obj as ErrorReporter
                val handler = data as CodecOwner
                registry.owners.remove(handler)
            }

            26 -> {
                val entry = obj as Map.Entry<*, *>
                val event = data as Event
                (entry.key as ListenerRegistry).post(event)
            }

            27 -> {
                val session = obj as SessionState
                val entries = session.entries
                val entry = data as ListenerRegistry
                entries.remove(entry)
            }

            28 -> {
                val listener = obj as ListenerRegistry
                val event = data as Event
                listener.post(event)
            }

            else -> {
                // Any mode not listed above lands here. The codec error is reported with code 1
                // only while the encoder's state ordinal is 1 through 6, ordinals 0, 7 and 8
                // ignore it, and any other ordinal throws.
                val source = obj as CodecCallback
                val device = source.encoder
                when (EnumInts.ordinal(device.state)) {
                    0, 7, 8 -> {}
                    1, 2, 3, 4, 5, 6 -> {
                        val codecException = data as MediaCodec.CodecException
                        device.report(1, codecException.message, codecException)
                    }
                    else -> {
                        throw IllegalStateException("Unknown state: " + android.support.v4.media.session.MiscHelpers.encoderStateName(device.state))
                    }
                }
            }
        }
    }
}
