/*
 * Bundles many unrelated deferred actions into one Runnable: a constructor stores up to three
 * untyped objects plus a task type, and run() casts them to the types that task expects before
 * performing it. Task types 0 to 28 each have their own branch, and any other value runs a wrapped
 * task with error logging. Many branches report back through a CompletableTask, passing a caught
 * exception to setException instead of throwing. Others change recorder, encoder, audio or surface
 * state held by the target object. Because the slots are untyped, a caller must pass objects
 * matching the chosen task type, or run() fails with ClassCastException.
 */
package app.media.core;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Size;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;

import audiocompat.AudioRecordCompat;
import audiosource.AudioSourceImpl;
import audiosource.AudioStreamHolder;
import audiosource.AudioStreamImpl;
import audiosource.RoutingListener;
import callables.IndexedCallable;
import adapters.MultiCallbackAdapter;
import camerasurface.SurfaceRequest;
import cameraimpl.Collector;
import cameraimpl.CollectorTarget;
import cameraimpl.SurfaceInfo;
import capture.CaptureNode;
import capture.CaptureState;
import capture.SessionCallback;

import com.google.firebase.messaging.FirebaseMessaging;

import config.ConfigComponent;
import config.RemoteConfig;
import crashlytics.CrashlyticsPlugin;
import app.compat.TaggedDelegate;
import dynamiclinks.DynamicLinksPlugin;
import emoji.FontLoader;
import emoji.FontMetadataLoader;
import emoji.FontProviderConfig;
import emoji.LoadCallback;
import emoji.MetadataLoader;
import app.tasks.ActionRunnable;
import encoder.EncodeException;
import app.tasks.EncoderCallback;
import app.tasks.CodecCallback;
import app.tasks.ErrorReporter;
import encoder.StateObservable;
import encoder.SurfaceInput;
import encoding.EncoderFactory;
import enums.EnumInts;
import executors.Logger;
import executors.SequentialExecutor;
import firebaseapp.AppInstance;
import firebasecore.CorePlugin;
import firebasecore.InitializeResponse;
import firebasecore.PigeonOptions;
import futures.ListenableResult;
import futureutil.FutureUtils;
import futureutil.ImmediateFuture;
import intents.IntentHandler;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;
import linkbuilder.LinkBuilder;
import links.LinkWarning;
import links.ShortLinkResult;
import listeners.SurfaceListener;
import login.NativeLoginHandler;
import login.WebLoginHandler;
import mapcompat.CompactMap;
import messaging.MessagingPlugin;
import monitor.RequestListener;
import monitor.RequestMonitor;
import preview.SurfaceCallback;
import preview.SurfaceViewPreview;
import quirks.DeviceQuirks;
import remoteconfig.RemoteConfigPlugin;
import rendering.RenderState;
import image.encode.DispatchTask;
import request.RequestError;
import request.SdkException;
import request.ServiceException;
import settings.ConfigSettings;
import states.StateNames;
import support.LoaderCallback;
import M6.CompletableTask;
import A6.TaskUtils;
import I4.LoginRequest;
import threads.ThreadChecks;
import utilities.AudioUtils;
import v4.CaptureFiles;
import video.ConfigureTask;
import video.OutputSurface;
import video.RecorderController;
import video.SessionFutureTask;
import video.SessionResultCallback;
import video.VideoRecorder;
import video.VideoSpec;
import videoio.AudioSettings;
import observable.ListenerRegistry;
import observable.ObserverWrapper;
import events.Event;

/** Runs one of several deferred tasks, selected by its task type. */
public final class MultiplexRunnable implements Runnable {
    /**
     * The meaning of target, payload and argument depends entirely on taskType; each branch of
     * run() casts them to its own types.
     */
    public final Object target;
    public final Object payload;
    public final Object argument;
    public final int taskType;

    /**
     * General form: the caller picks taskType and must supply objects of the types that branch
     * casts to.
     */
    public MultiplexRunnable(Object target, Object payload, Object argument, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
        this.argument = argument;
    }

    /**
     * Fixes the task type to 23, so running this instance builds an EncodeException from response
     * and errors and hands it to the callback; retryCount is not stored.
     */
    public MultiplexRunnable(EncoderCallback target, int retryCount, String response, Throwable errors) {
        this.taskType = 23;
        this.target = target;
        this.payload = response;
        this.argument = errors;
    }

    @Override
    public void run() {
        switch (taskType) {
            // Reports media data to the listener using the dispatcher's window index and period
            // id.
            case 0 -> {
                SourceEventDispatcher eventTime = (SourceEventDispatcher) target;
                ((SourceEventListener) payload).onMediaDataReported(eventTime.windowIndex, eventTime.periodId, (MediaLoadInfo) argument);
            }
            case 1 -> {
                // Logs the completion, then drops the finished result from the monitor's pending
                // list, comparing by equals on the list elements.
                RequestMonitor monitor = (RequestMonitor) target;
                RequestListener request = (RequestListener) payload;
                Log.d("RequestMonitor", ("RequestListener " + request) + (" done " + monitor));
                ((List) monitor.pendingRequests).remove((ListenableResult) argument);
            }
            // Swaps observers: the previous observer, when non-null, is removed before the new one
            // is registered with observeForever, which has no lifecycle owner and stays attached
            // until removed.
            case 2 -> {
                androidx.lifecycle.LiveData handler = (androidx.lifecycle.MutableLiveData) ((io.sentry.internal.debugmeta.DispatchingHandler) target).primary;
                ObserverWrapper event = (ObserverWrapper) payload;
                if (event != null) {
                    handler.removeObserver(event);
                }
                handler.observeForever((ObserverWrapper) argument);
            }
            // Builds the initialization response for one app. TaskUtils.await blocks this thread
            // until the plugin constants are ready. A null name or null constants raises
            // IllegalStateException, which, like any other exception, reaches the task through
            // setException.
            case 3 -> {
                AppInstance app = (AppInstance) payload;
                CompletableTask complete = (CompletableTask) argument;
                ((CorePlugin) target).getClass();
                try {
                    app.checkNotDeleted();
                    String appId = app.name;
                    app.checkNotDeleted();
                    PigeonOptions mode = CorePlugin.convertOptions(app.options);
                    Boolean startMode = app.isDataCollectionEnabled();
                    Map<String, Object> pluginConstants = (Map<String, Object>) TaskUtils.await(FlutterFirebasePluginRegistry.getPluginConstantsForFirebaseApp(app));
                    InitializeResponse data = new InitializeResponse();
                    if (appId == null)
                        throw new IllegalStateException("Nonnull field \"name\" is null.");
                    data.name = appId;
                    data.options = mode;
                    data.isAutomaticDataCollectionEnabled = startMode;
                    if (pluginConstants == null)
                        throw new IllegalStateException("Nonnull field \"pluginConstants\" is null.");
                    data.pluginConstants = pluginConstants;
                    complete.setResult(data);
                } catch (Exception error) {
                    complete.setException(error);
                }
            }
            // The result map carries isCrashlyticsCollectionEnabled only when the app is named
            // "[DEFAULT]"; any other app gets an empty map.
            case 4 -> {
                CompletableTask complete = (CompletableTask) payload;
                AppInstance app = (AppInstance) argument;
                CrashlyticsPlugin handler = (CrashlyticsPlugin) target;
                try {
                    Map<String, Object> options = new CompactMap(0);
                    app.checkNotDeleted();
                    if (app.name.equals("[DEFAULT]")) {
                        options.put("isCrashlyticsCollectionEnabled", CrashlyticsPlugin.isCollectionEnabled(handler, AppInstance.getDefault()));
                    }
                    complete.setResult(options);
                } catch (Exception error) {
                    complete.setException(error);
                }
            }
            // Only SdkException is caught, and it completes the request with a null bundle and the
            // error; other exceptions propagate out of run().
            case 5 -> {
                WebLoginHandler this$0 = (WebLoginHandler) target;
                LoginRequest request = (LoginRequest) payload;
                Bundle outBundle = (Bundle) argument;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(request, "$request");
                try {
                    this$0.validateResult(request, outBundle);
                    this$0.complete(request, outBundle, null);
                } catch (SdkException e) {
                    this$0.complete(request, null, e);
                }
            }
            // A ServiceException reports the request error's type, message and numeric code as a
            // string; any other SdkException passes only its message, with null type and code.
            case 6 -> {
                NativeLoginHandler this$0 = (NativeLoginHandler) target;
                LoginRequest request = (LoginRequest) payload;
                Bundle outBundle = (Bundle) argument;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(request, "$request");
                try {
                    this$0.validateResult(request, outBundle);
                    this$0.onSuccess(request, outBundle);
                } catch (ServiceException e) {
                    RequestError response = e.requestError;
                    this$0.onFailure(request, response.errorType, response.getErrorMessage(), String.valueOf(response.errorCode));
                } catch (SdkException e) {
                    this$0.onFailure(request, null, e.getMessage(), null);
                }
            }
            // Builds a short dynamic link from the parameter map and completes with its url,
            // warnings and previewLink.
            case 7 -> {
                Map<String, Object> parameters = (Map<String, Object>) payload;
                CompletableTask complete = (CompletableTask) argument;
                ((DynamicLinksPlugin) target).getClass();
                try {
                    LinkBuilder builder = DynamicLinksPlugin.createBuilder(parameters);
                    String dynamicLinkParams = (String) parameters.get("longDynamicLink");
                    if (dynamicLinkParams != null) {
                        Uri dynamicLink = Uri.parse(dynamicLinkParams);
                        builder.parameters.putParcelable("dynamicLink", dynamicLink);
                    }
                    // Maps shortLinkType to the value passed to buildShortLink: 1 gives 2, while
                    // 0, any other number, or a missing key leaves the default 1.
                    Integer shortLinkType = (Integer) parameters.get("shortLinkType");
                    int suffix = 1;
                    if (shortLinkType != null) {
                        switch (shortLinkType) {
                            case 0 -> {
                            }
                            case 1 -> {
                                suffix = 2;
                            }
                        }
                    }
                    // buildShortLink is awaited on this thread; each warning is reduced to its
                    // message string.
                    Map<String, Object> dynamicLinkMap = new HashMap<>();
                    ShortLinkResult response = (ShortLinkResult) TaskUtils.await(builder.buildShortLink(suffix));
                    List<String> warningMessages = new ArrayList<>();
                    for (LinkWarning warning : response.warnings) {
                        warningMessages.add(warning.message);
                    }
                    dynamicLinkMap.put("url", response.shortLink.toString());
                    dynamicLinkMap.put("warnings", warningMessages);
                    dynamicLinkMap.put("previewLink", response.previewLink.toString());
                    complete.setResult(dynamicLinkMap);
                } catch (Exception error) {
                    complete.setException(error);
                }
            }
            // Completes with the default config's properties plus a "parameters" entry describing
            // every value; the property map is copied so the added entry does not touch the map
            // returned by getConfigProperties.
            case 8 -> {
                AppInstance app = (AppInstance) payload;
                CompletableTask complete = (CompletableTask) argument;
                ((RemoteConfigPlugin) target).getClass();
                try {
                    RemoteConfig settings = app.getComponent(ConfigComponent.class).getDefault();
                    Map<String, Object> values = RemoteConfigPlugin.getConfigProperties(settings);
                    Map<String, Object> map = new HashMap<>(values);
                    map.put("parameters", RemoteConfigPlugin.describeParameters(settings.getAll()));
                    complete.setResult(map);
                } catch (Exception error) {
                    complete.setException(error);
                }
            }
            // Sets default config values from the attribute map and completes with null once they
            // are applied.
            case 9 -> {
                Map<String, Object> attributes = (Map<String, Object>) target;
                RemoteConfig settings = (RemoteConfig) payload;
                CompletableTask complete = (CompletableTask) argument;
                try {
                    TaggedDelegate values = new TaggedDelegate(8);
                    values.target = new HashMap<String, String>();
                    // Converts each value to a string: Long 5 gives "5", Integer 7 gives "7",
                    // Double 1.5 gives "1.5", and null stays a null entry. Values of any other
                    // type, such as Boolean, are skipped.
                    for (Map.Entry<String, Object> entry : attributes.entrySet()) {
                        Object value = entry.getValue();
                        if (value instanceof String) {
                            ((HashMap<String, String>) values.target).put(entry.getKey(), (String) value);
                        } else if (value instanceof Long) {
                            ((HashMap<String, String>) values.target).put(entry.getKey(), Long.toString((long) value));
                        } else if (value instanceof Integer) {
                            ((HashMap<String, String>) values.target).put(entry.getKey(), Long.toString(((Integer) value).longValue()));
                        } else if (value instanceof Double) {
                            ((HashMap<String, String>) values.target).put(entry.getKey(), Double.toString((double) value));
                        } else if (value == null) {
                            ((HashMap<String, String>) values.target).put(entry.getKey(), null);
                        }
                    }
                    ConfigSettings wrapper = new ConfigSettings(values);
                    settings.getClass();
                    // The settings are applied through IndexedCallable type 3 on the config's own
                    // executor, and this thread blocks until that work finishes.
                    IndexedCallable result = new IndexedCallable(settings, wrapper, 3);
                    TaskUtils.await(TaskUtils.callOn(settings.executor, result));
                    complete.setResult(null);
                } catch (Exception error) {
                    complete.setException(error);
                }
            }
            // The "enabled" key must be present; a missing or non-Boolean value fails the task.
            // The response reads the auto-init flag back from the messaging instance after setting
            // it.
            case 10 -> {
                Map<String, Object> request = (Map<String, Object>) payload;
                CompletableTask complete = (CompletableTask) argument;
                ((MessagingPlugin) target).getClass();
                try {
                    FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
                    Object enabled = request.get("enabled");
                    Objects.requireNonNull(enabled);
                    firebaseMessaging.setAutoInitEnabled((Boolean) enabled);
                    Map<String, Object> response = new CompactMap(0);
                    response.put("isAutoInitEnabled", firebaseMessaging.autoInit.isEnabled());
                    complete.setResult(response);
                } catch (Exception error) {
                    complete.setException(error);
                }
            }
            // Performs the same media data report as task type 0.
            case 11 -> {
                SourceEventDispatcher eventTime = (SourceEventDispatcher) target;
                ((SourceEventListener) payload).onMediaDataReported(eventTime.windowIndex, eventTime.periodId, (MediaLoadInfo) argument);
            }
            // Runs payload when the capture state is active, otherwise argument; exactly one of
            // the two runs.
            case 12 -> {
                if (((CaptureState) target).active) {
                    ((Runnable) payload).run();
                } else {
                    ((Runnable) argument).run();
                }
            }
            // Hands the capture node and map entry to the builder's applyEntry.
            case 13 -> ((LinkBuilder) target).applyEntry((CaptureNode) payload, (Map.Entry) argument);
            case 14 -> {
                FontLoader popup = (FontLoader) target;
                LoaderCallback popupHelper = (LoaderCallback) payload;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) argument;
                // getClass() acts only as a null check: a null loader throws NullPointerException
                // before the try block.
                popup.getClass();
                // Any Throwable, including the missing-provider RuntimeException, is reported
                // through onFailed and shuts down the executor.
                try {
                    FontProviderConfig height = AudioUtils.findFontProvider(popup.context);
                    if (height == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader child = (FontMetadataLoader) height.loader;
                    // The executor is stored under the metadata loader's lock before load()
                    // starts, so loading sees it.
                    synchronized (child.lock) {
                        child.executor = executor;
                    }
                    height.loader.load(new LoadCallback(popupHelper, executor));
                } catch (Throwable error) {
                    popupHelper.onFailed(error);
                    executor.shutdown();
                }
            }
            case 15 -> {
                if (((RenderState) target).enabled) {
                    ((Runnable) payload).run();
                } else {
                    ((Runnable) argument).run();
                }
            }
            // An earlier request that was never serviced is told no surface will come before it is
            // replaced; the new request and surface info are stored on the recorder and then
            // configured.
            case 16 -> {
                VideoRecorder recorder = (VideoRecorder) target;
                SurfaceRequest current = recorder.surfaceRequest;
                if (current != null && !current.isServiced()) {
                    recorder.surfaceRequest.willNotProvideSurface();
                }
                recorder.configureSurface(
                        recorder.surfaceRequest = (SurfaceRequest) payload,
                        recorder.surfaceInfo = (SurfaceInfo) argument,
                        true);
            }
            // Sets up a new encoder session for an unserviced surface request unless the current
            // session already holds it; otherwise the request is logged and ignored.
            case 17 -> {
                RecorderController invocationController = (RecorderController) target;
                SurfaceRequest requester = (SurfaceRequest) payload;
                boolean serviced = requester.isServiced();
                VideoRecorder invocationAuthority = invocationController.recorder;
                if (!serviced) {
                    SessionCallback controller = invocationAuthority.encoderSession;
                    // States 1 and 3 keep the session when it already holds this request.
                    boolean alreadyConfigured = false;
                    // State ordinals 0, 2 and 4 always need a new session; 1 and 3 reuse the
                    // session only when it holds this exact request; any other ordinal throws.
                    switch (EnumInts.ordinal(controller.state)) {
                        case 0, 2, 4 -> {
                        }
                        case 1, 3 -> alreadyConfigured = controller.surfaceRequest == requester;
                        default ->
                                throw new IllegalStateException("State " + StateNames.nameOf(controller.state) + " is not handled");
                    }
                    if (!alreadyConfigured) {
                        EncoderFactory encoderFactory = invocationAuthority.encoderFactory;
                        Executor executor = invocationAuthority.executor;
                        SequentialExecutor sequentialExecutor = invocationAuthority.sequentialExecutor;
                        SessionCallback controller2 = new SessionCallback(encoderFactory, sequentialExecutor, executor);
                        VideoSpec encodedDataFactory = (VideoSpec) VideoRecorder.resolveSpec(invocationAuthority.mediaSpec);
                        AudioSettings audioSource = invocationAuthority.audioSettings;
                        ListenableResult config;
                        // Only a fresh session, whose state ordinal is 0, is configured; otherwise
                        // an already-failed future carries the IllegalStateException to the result
                        // callback.
                        if (EnumInts.ordinal(controller2.state) != 0) {
                            IllegalStateException error = new IllegalStateException(
                                    "configure() shouldn't be called in ".concat(StateNames.nameOf(controller2.state)));
                            config = new ImmediateFuture(1, error);
                        } else {
                            // Records state 2 and the request before creating the ready, release
                            // and configure futures.
                            controller2.state = 2;
                            controller2.surfaceRequest = requester;
                            CaptureFiles.debug("VideoEncoderSession", "Create VideoEncoderSession: " + controller2);
                            controller2.readyFuture = Logger.getFuture(new SessionFutureTask(controller2, 0));
                            controller2.releaseFuture = Logger.getFuture(new SessionFutureTask(controller2, 1));
                            SurfaceInfo callback = (SurfaceInfo) argument;
                            ListenableResult configured = Logger.getFuture(
                                    new ConfigureTask(controller2, requester, callback, audioSource, encodedDataFactory));
                            // The configure result is observed on the session's own executor,
                            // while callers get a non-cancellable view of it, so cancelling the
                            // returned future cannot abort configuration.
                            FutureUtils.addCallback(configured, new MultiCallbackAdapter(8, controller2), (SequentialExecutor) controller2.sessionExecutor);
                            config = FutureUtils.nonCancellable(configured);
                        }
                        // The new session replaces the recorder's session before the result
                        // callback is attached; return skips the warning below.
                        invocationAuthority.encoderSession = controller2;
                        FutureUtils.addCallback(config, new SessionResultCallback(invocationController, controller2, 0), sequentialExecutor);
                        return;
                    }
                }
                CaptureFiles.warn(
                        "Recorder",
                        ("Ignore the SurfaceRequest "
                                + requester) + (" isServiced: "
                                + requester.isServiced()) + (" VideoEncoderSession: "
                                + invocationAuthority.encoderSession) + " has been configured with a persistent in-progress recording.");
            }
            case 18 -> {
                // Must run on the main thread; otherwise checkState fails before any state
                // changes.
                LoaderCallback.checkState("Surface update cancellation should only occur on main thread.", ThreadChecks.isMainThread());
                ((AtomicBoolean) target).set(true);
                OutputSurface outputSurface = (OutputSurface) argument;
                Collector active = (CollectorTarget) payload;
                ((ArrayList) active.builder.surfaces).remove(outputSurface);
                active.outputSurfaces.remove(outputSurface);
            }
            case 19 -> {
                Intent intent = (Intent) payload;
                CompletableTask complete = (CompletableTask) argument;
                IntentHandler handler = (IntentHandler) target;
                handler.getClass();
                // The finally block completes the task with null even when handleIntent throws;
                // the exception still leaves run().
                try {
                    handler.handleIntent(intent);
                } finally {
                    complete.setResult(null);
                }
            }
            case 20 -> {
                AudioSourceImpl controller = (AudioSourceImpl) target;
                // A callback can be registered only in state ordinal 0; ordinals 1 and 2 throw
                // AssertionError, and any other ordinal changes nothing.
                switch (EnumInts.ordinal(controller.state)) {
                    case 0 -> {
                        controller.callbackExecutor = (SequentialExecutor) payload;
                        controller.callback = (io.sentry.internal.debugmeta.DispatchingHandler) argument;
                    }
                    case 1, 2 ->
                            throw new AssertionError("The audio recording callback must be registered before the audio source is started.");
                }
            }
            case 21 -> {
                AudioStreamImpl recorder = ((AudioStreamHolder) target).stream;
                MultiCallbackAdapter callback = (MultiCallbackAdapter) payload;
                SequentialExecutor executor = (SequentialExecutor) argument;
                // The stream must not be started or released when its callback is replaced.
                LoaderCallback.checkState("AudioStream can not be started when setCallback.", !recorder.started.get());
                recorder.checkNotReleased();
                recorder.callback = callback;
                recorder.callbackExecutor = executor;
                // From API 29 (Q) the routing listener is removed and added again, so it is bound
                // to the new executor; it is created only the first time.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    RoutingListener routingChangedListener = recorder.routingListener;
                    if (routingChangedListener != null)
                        AudioRecordCompat.removeRoutingListener(recorder.audioRecord, routingChangedListener);
                    if (recorder.routingListener == null)
                        recorder.routingListener = new RoutingListener(recorder);
                    AudioRecordCompat.addRoutingListener(recorder.audioRecord, executor, recorder.routingListener);
                }
            }
            case 22 -> {
                ViewGroup container = (ViewGroup) target;
                androidx.fragment.app.FragmentAnimationEffect runnable = (androidx.fragment.app.FragmentAnimationEffect) argument;
                View view = (View) payload;
                Intrinsics.checkNotNullParameter(container, "$container");
                Intrinsics.checkNotNullParameter(runnable, "this$0");
                // Ends the view's transition in the container, then marks the animation effect
                // complete on its operation.
                container.endViewTransition(view);
                ((androidx.fragment.app.SpecialEffectsOperation) runnable.animationInfo.operation).completeEffect(runnable);
            }
            // Wraps the message and cause in an EncodeException and reports it to the callback.
            case 23 -> {
                EncoderCallback task = (EncoderCallback) target;
                String message = (String) payload;
                Throwable cause = (Throwable) argument;
                EncodeException exception = new EncodeException(message, cause);
                task.onEncodeError(exception);
            }
            case 24 -> {
                ErrorReporter encoder = (ErrorReporter) target;
                ArrayList droppedEvents = (ArrayList) payload;
                // State 8 skips all codec work. Otherwise, a surface-input encoder whose source is
                // still running and whose device lacks the crash quirk is flushed and marked
                // flushed; every other encoder has its codec stopped.
                if (encoder.state != 8) {
                    if (!droppedEvents.isEmpty()) {
                        CaptureFiles.debug(encoder.tag, "encoded data and input buffers are returned");
                    }
                    if (encoder.input instanceof SurfaceInput && !encoder.sourceStopped
                            && DeviceQuirks.quirks.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class) == null) {
                        encoder.codec.flush();
                        encoder.flushed = true;
                    } else {
                        encoder.codec.stop();
                    }
                }
                ((Runnable) argument).run();
                // The state is read after argument runs, so any change made by that runnable
                // decides what follows.
                int previousState = encoder.state;
                // State 7 releases the encoder. Any other state resets it unless it was flushed,
                // moves to state 1, and restarts from 5 or 6; for example, state 6 gives reset,
                // state 1, start, then pause.
                if (previousState == 7) {
                    encoder.release();
                } else {
                    if (!encoder.flushed) {
                        encoder.reset();
                    }
                    encoder.setState(1);
                    if (previousState == 5 || previousState == 6) {
                        encoder.start();
                        if (previousState == 6) {
                            encoder.pause();
                        }
                    }
                }
            }
            // Registers the listener with its executor, then immediately posts the current state
            // to it through a DispatchTask of type 28.
            case 25 -> {
                StateObservable this$0 = (StateObservable) target;
                ListenerRegistry listener = (ListenerRegistry) payload;
                Executor executor = (Executor) argument;
                Map<ListenerRegistry, Executor> map = this$0.listeners;
                // These getClass() calls act only as null checks, so a null listener or executor
                // throws NullPointerException before the map changes.
                listener.getClass();
                executor.getClass();
                map.put(listener, executor);
                Event videoEncoderState = this$0.state;
                executor.execute(new DispatchTask(listener, videoEncoderState, 28));
            }
            case 26 -> {
                Executor executor = (Executor) payload;
                EncoderCallback callback = (EncoderCallback) argument;
                ErrorReporter encoder = ((CodecCallback) target).encoder;
                // In state 8 nothing is posted. A rejected post is logged, not thrown, but a null
                // callback throws NullPointerException out of run().
                if (encoder.state != 8) {
                    try {
                        Objects.requireNonNull(callback);
                        executor.execute(new ActionRunnable(callback, 1));
                    } catch (RejectedExecutionException e) {
                        CaptureFiles.error(encoder.tag, "Unable to post to the supplied executor.", e);
                    }
                }
            }
            case 27 -> {
                SurfaceCallback surfaceViewImplementation = ((SurfaceViewPreview) target).surfaceCallback;
                SurfaceRequest request = (SurfaceRequest) payload;
                // The previous request is cancelled first. A pending cancel consumes this request
                // too: it is declined and its completer set to null.
                surfaceViewImplementation.cancelPreviousRequest();
                if (surfaceViewImplementation.cancelPending) {
                    surfaceViewImplementation.cancelPending = false;
                    request.willNotProvideSurface();
                    request.completer.set(null);
                } else {
                    // Stores the request, listener and target size, and marks the surface as not
                    // yet provided.
                    surfaceViewImplementation.surfaceRequest = request;
                    surfaceViewImplementation.listener = (SurfaceListener) argument;
                    Size resolution = request.resolution;
                    surfaceViewImplementation.targetSize = resolution;
                    surfaceViewImplementation.surfaceWasProvided = false;
                    // If no suitable surface exists yet, the holder's fixed size is set to the
                    // request resolution, for example 1920 by 1080, so a new surface is created at
                    // that size.
                    if (!surfaceViewImplementation.tryToComplete()) {
                        CaptureFiles.debug("SurfaceViewImpl", "Wait for new Surface creation.");
                        surfaceViewImplementation.preview.surfaceView.getHolder().setFixedSize(resolution.getWidth(), resolution.getHeight());
                    }
                }
            }
            case 28 -> {
                io.sentry.android.replay.ScreenshotRecorder this$0 = (io.sentry.android.replay.ScreenshotRecorder) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Window window = (Window) payload;
                View view = (View) argument;
                try {
                    // The content-changed flag is cleared before the copy is requested; the copy's
                    // listener is called on the main looper handler.
                    this$0.contentChanged.set(false);
                    PixelCopy.request(
                            window,
                            this$0.screenshot,
                            new io.sentry.android.core.internal.util.ScreenshotPixelCopyListener(this$0, view, 1),
                            this$0.mainLooperHandler.handler);
                } catch (Throwable e) {
                    this$0.options.getLogger().log(SentryLevel.WARNING, "Failed to capture replay recording", e);
                    this$0.lastCaptureSuccessful.set(false);
                }
            }
            // Any task type not listed above, negative values included, runs the wrapped task;
            // whatever it throws is logged at ERROR with the task name and not rethrown.
            default -> {
                Runnable task = (Runnable) target;
                Intrinsics.checkNotNullParameter(task, "$task");
                SentryOptions options = (SentryOptions) payload;
                Intrinsics.checkNotNullParameter(options, "$options");
                String taskName = (String) argument;
                Intrinsics.checkNotNullParameter(taskName, "$taskName");
                try {
                    task.run();
                } catch (Throwable throwable) {
                    options.getLogger().log(SentryLevel.ERROR, "Failed to execute task ".concat(taskName), throwable);
                }
            }
        }
    }
}
