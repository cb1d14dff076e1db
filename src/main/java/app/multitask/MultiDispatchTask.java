/*
 * Dispatches many unrelated callbacks through one class: each interface method casts the two
 * untyped operands, first and second, to the types that callback needs and runs one fixed piece of
 * work. The integer kind picks the branch in the methods that serve more than one role. These
 * roles include building video or text track descriptions for two track-selection stacks and
 * loading, annotating or deleting stored events. Other roles forward image-availability events,
 * attach completers for camera and surface setup, handle login token results, and continue
 * remote-config fetch and realtime-connection tasks. The class keeps no mutable state of its own,
 * so callers must build each instance with operands and kind that match the single callback it
 * will be used as.
 */
package app.multitask;

import A1.SafeContinuation;

import A4.ServiceCompletedListener;
import A4.GraphUserLookup;

import D1.TrackInfoFactory;

import E.TransformationInfoListener;
import E.SafeCloseImageReaderProxy;
import E.CameraRuntime;

import G.CaptureConfig;
import G.ImageAvailableListener;
import G.ImageReaderProxy;
import G.MutableTagBundle;
import G.Config;
import G.StreamSharing;

import I4.GetTokenLoginHandler;
import I4.LoginScreen;

import M5.TrackGroup;

import M6.Task;
import M6.CompletableTask;

import O6.ImmutableListBuilder;
import O6.ImmutableLists;
import O6.ImmutableList;


import a8.ConfigMetadataClient;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Point;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import app.media.core.MultiplexRunnable;

import camerasurface.SurfaceRequest;

import cameraimpl.CollectorTarget;

import completer.Completer;

import executors.Logger;

import futureutil.FutureUtils;
import futureutil.ImmediateFuture;


import f6.VideoTrackInfo;

import glcheck.Preconditions;

import g0.TextureViewPreview;

import g1.MathUtil;

import io.sentry.internal.debugmeta.DispatchingHandler;

import h6.IntMath;

import io.sentry.JsonValueReader;
import io.sentry.JsonObjectReader;
import io.sentry.ForwardingImageReader;

import java.util.Objects;

import j5.TrackFormat;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

import util.Helpers;

import video.OutputSurface;

import futures.ListenableResult;
import futures.Resolver;

import render.GlRenderer;
import render.Pipeline;

/**
 * Implements many single-method callback interfaces so one small object can be handed to any of
 * them; which one is meaningful depends on how the instance was built.
 */
public final class MultiDispatchTask implements TrackInfoFactory, Resolver, ImageAvailableListener, ServiceCompletedListener, M6.OnCompleteListener, TransformationInfoListener, K.AsyncFunction, M6.Continuation, n7.ComponentFactory, M6.SuccessContinuation, g5.CriticalSection, f5.DatabaseFunction, f6.TrackInfoFactory,
        JsonValueReader {
    /**
     * Read only by methods that switch on it; any value a switch does not list falls to that
     * method's default path, and methods without a switch ignore it.
     */
    public final int kind;
    /**
     * Cast to a different type in each method; an operand of the wrong type fails with
     * ClassCastException at the cast, before any work starts.
     */
    public final Object first;
    public final Object second;

    /**
     * The arguments come in the order first, second, kind, which differs from the field order.
     */
    public MultiDispatchTask(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }


    /**
     * Removes the pending entry for the key while holding the registry's monitor, so it cannot
     * interleave with other code that locks the same registry. It returns the same task unchanged,
     * so a chain built on it still sees the original result.
     */
    private Object removeCachedEntry(Task task) {
        W7.RequestDeduplicator registry = (W7.RequestDeduplicator) first;
        String key = (String) second;
        synchronized (registry) {
            registry.tokenRequests.remove(key);
            return task;
        }
    }


    /**
     * Records the outcome of a fetch task in the metadata client. When task.i() is true, it writes
     * status -1 and the time from second. Otherwise it picks throttled or failed by the
     * exception's type, and a null exception leaves the metadata untouched.
     */
    private Object recordFetchResult(Task task) {
        a8.ConfigFetchHandler fetchHandler = (a8.ConfigFetchHandler) first;
        Date date = (Date) second;
        // getClass() is called only because it throws NullPointerException on a null receiver, so
        // a missing handler fails here and not midway.
        fetchHandler.getClass();
        if (task.i()) {
            ConfigMetadataClient metadata = fetchHandler.metadataClient;
            synchronized (metadata.lock) {
                // Both values are written in one editor under the metadata lock, so readers
                // holding that lock see status and time change together; apply() queues the write
                // to disk without blocking.
                metadata.sharedPreferences.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception exception = task.e();
            if (exception != null) {
                if (exception instanceof Z7.FetchThrottledException) {
                    fetchHandler.metadataClient.updateLastFetchAsThrottled();
                } else {
                    fetchHandler.metadataClient.updateLastFetchAsFailed();
                }
            }
        }
        return task;
    }

    @Override
    public ImmutableList createTrackInfos(int rendererIndex, TrackGroup trackGroups, int[] formatSupport) {
        // Kind 25 builds video track descriptions with a size limit, and every other kind builds
        // text track descriptions.
        switch (this.kind) {
            case 25: {
                // The support level is chosen per renderer, while formatSupport below is per
                // track.
                int rendererSupport = ((int[]) this.second)[rendererIndex];
                f6.TrackSelectionParameters parameters = (f6.TrackSelectionParameters) this.first;
                int maxWidth = parameters.viewportWidthPx;
                int maxHeight;
                int maxPixels;
                // A limit exists only when both viewport sides are set; if either is
                // Integer.MAX_VALUE, every track is treated as within size.
                if (maxWidth != Integer.MAX_VALUE && (maxHeight = parameters.viewportHeightPx) != Integer.MAX_VALUE) {
                    maxPixels = Integer.MAX_VALUE;
                    for (int index = 0; index < trackGroups.length; index++) {
                        TrackFormat format = trackGroups.trackFormats[index];
                        int width = format.frameWidth;
                        // Tracks with unknown or non-positive width or height cannot be fitted and
                        // never set the limit.
                        if (width > 0) {
                            int height = format.frameHeight;
                            if (height > 0) {
                                int viewportWidth;
                                int viewportHeight;
                                // The viewport is rotated when the track's orientation differs from it
                                if (parameters.viewportOrientationMayChange && (width > height) != (maxWidth > maxHeight)) {
                                    viewportWidth = maxHeight;
                                    viewportHeight = maxWidth;
                                } else {
                                    viewportWidth = maxWidth;
                                    viewportHeight = maxHeight;
                                }
                                // Multiplying crosswise compares width/height with
                                // viewportWidth/viewportHeight without dividing.
                                int scaledWidth = width * viewportHeight;
                                int scaledHeight = height * viewportWidth;
                                Point point;
                                // A relatively wider track fills the viewport width, and its
                                // height is derived proportionally. For example, a 1920x1080 track
                                // in a 1280x1280 viewport gives 1920*1280 >= 1080*1280, so the
                                // point is (1280, ceilDivide(1080*1280, 1920)).
                                if (scaledWidth >= scaledHeight) {
                                    point = new Point(viewportWidth, IntMath.ceilDivide(scaledHeight, width));
                                } else {
                                    point = new Point(IntMath.ceilDivide(scaledWidth, height), viewportHeight);
                                }
                                int trackWidth = format.frameWidth;
                                int pixelCount = trackWidth * height;
                                // The limit becomes the smallest pixel count among tracks that
                                // cover at least 98% of the fitted size. In the 1920x1080 example
                                // the point is (1280, 720), the thresholds are 1254 and 705, and
                                // the track qualifies with 2073600 pixels.
                                if (trackWidth >= (int) (point.x * 0.98F) && height >= (int) (point.y * 0.98F) && pixelCount < maxPixels) {
                                    maxPixels = pixelCount;
                                }
                            }
                        }
                    }
                } else {
                    maxPixels = Integer.MAX_VALUE;
                }

                ImmutableListBuilder builder = ImmutableLists.builder();
                for (int index = 0; index < trackGroups.length; index++) {
                    int pixelCount = trackGroups.trackFormats[index].getPixelCount();
                    // Once a limit exists, a track whose pixel count is -1 is marked outside it,
                    // and larger tracks are marked outside too.
                    boolean isWithinMaxSize = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
                    builder.a(new VideoTrackInfo(rendererIndex, trackGroups, index, parameters, formatSupport[index], rendererSupport, isWithinMaxSize));
                }
                return builder.g();
            }
            // The text branch passes the string held in second through to each description
            // unchanged.
            default: {
                ImmutableListBuilder builder = ImmutableLists.builder();
                for (int index = 0; index < trackGroups.length; index++) {
                    builder.a(new f6.TextTrackInfo(rendererIndex, trackGroups, index, (f6.TrackSelectionParameters) first, formatSupport[index], (String) second));
                }
                return builder.g();
            }
        }
    }

    /**
     * Loads up to one batch of events for the transport context, tops the batch up from the other
     * priorities, then attaches each event's stored metadata before returning the list.
     */
    @Override
    public Object applyToDatabase(Object input) {
        SQLiteDatabase database = (SQLiteDatabase) input;
        f5.SQLiteEventStore eventStore = (f5.SQLiteEventStore) first;
        f5.EventStoreConfig config = eventStore.eventStoreConfig;
        // The batch size caps the total across all priorities, not each priority separately.
        int limit = config.batchSize;
        Y4.TransportContext transportContext = (Y4.TransportContext) second;
        ArrayList events = eventStore.loadEvents(database, transportContext, limit);
        // Other priorities are tried in enum order. For example, with a batch size of 200 and 150
        // events already loaded, the next priority may add at most 50, and the loop stops once
        // none remain.
        for (V4.Priority priority : V4.Priority.values()) {
            if (priority != transportContext.eventPriority) {
                int remaining = config.batchSize - events.size();
                if (remaining <= 0) {
                    break;
                }
                events.addAll(eventStore.loadEvents(database, transportContext.withPriority(priority), remaining));
            }
        }
        HashMap hashMap = new HashMap<>();
        // The id list is built by hand from the loaded row ids; for example, rows 4 and 9 give
        // "event_id IN (4,9)".
        StringBuilder sb2 = new StringBuilder("event_id IN (");
        for (int index = 0; index < events.size(); index++) {
            sb2.append(((f5.PersistedEvent) events.get(index)).rowId);
            if (index < events.size() - 1) {
                sb2.append(',');
            }
        }
        sb2.append(')');
        Cursor query = database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb2.toString(), null, null, null, null);
        // The cursor is closed in finally, so a read failure still releases it.
        try {
            for (boolean moveToNext = query.moveToNext(); moveToNext; moveToNext = query.moveToNext()) {
                long eventId = query.getLong(0);
                // Rows that share an event id collect into one set, so an event with several
                // metadata rows gets all of them.
                Set set = (Set) hashMap.get(eventId);
                if (set == null) {
                    set = new HashSet<>();
                    hashMap.put(eventId, set);
                }
                set.add(new f5.MetadataEntry(query.getString(1), query.getString(2)));
            }
        } finally {
            query.close();
        }
        // set() replaces each entry in place, so the returned list keeps load order, and events
        // without metadata stay exactly as loaded.
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            f5.PersistedEvent event = (f5.PersistedEvent) listIterator.next();
            if (hashMap.containsKey(event.rowId)) {
                Y4.EventInternalBuilder builder = event.eventInternal.toBuilder();
                long eventId = event.rowId;
                for (f5.MetadataEntry metadata : (Set<f5.MetadataEntry>) hashMap.get(eventId)) {
                    builder.addMetadata(metadata.entryName, metadata.entryValue);
                }
                listIterator.set(new f5.PersistedEvent(eventId, event.transportContext, builder.build()));
            }
        }
        return events;
    }

    @Override
    public void onImageAvailable(ImageReaderProxy event) {
        // Both branches differ only in the cast. Each passes the wrapper held in first, not the
        // reader given as the argument, so the target listener sees the wrapper.
        switch (this.kind) {
            case 4: {
                SafeCloseImageReaderProxy observer = (SafeCloseImageReaderProxy) this.first;

                observer.getClass();
                ImageAvailableListener target = (ImageAvailableListener) this.second;

                target.onImageAvailable(observer);
                return;
            }
            default: {
                ForwardingImageReader listener = (ForwardingImageReader) this.first;

                listener.getClass();
                ImageAvailableListener target = (ImageAvailableListener) this.second;

                target.onImageAvailable(listener);
                return;
            }
        }

    }


    @Override
    public Object attachCompleter(Completer completer) {
        // Each branch starts work that will later resolve the completer and returns a text label
        // for it; kind 3, 5, 13 and 14 are listed, and any other kind provides a surface.
        switch (this.kind) {
            case 3: {
                CameraRuntime cameraX = (CameraRuntime) this.first;

                cameraX.getClass();
                // The start time is taken before scheduling, so any timing measured from it
                // includes the time spent waiting on the camera executor.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Context context = (Context) this.second;
                Executor executor = cameraX.cameraExecutor;

                executor.execute(new E.CameraInitAttempt(cameraX, context, executor, 1, completer, elapsedRealtime));
                return "CameraX initInternal";
            }
            case 5: {
                SurfaceRequest request = (SurfaceRequest) this.first;
                request.getClass();
                ((AtomicReference) this.second).set(completer);
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
            }
            case 13: {
                V.ProcessCameraProvider provider = (V.ProcessCameraProvider) this.first;
                CameraRuntime cameraX = (CameraRuntime) this.second;
                Intrinsics.checkNotNullParameter(provider, "this$0");
                synchronized (provider.a_3) {
                    // The chain starts from an already completed null future, so the initializer
                    // runs as soon as transformAsync attaches it on the direct executor; the
                    // outcome goes to a DispatchingHandler built with the completer and the
                    // runtime.
                    K.FutureChain future = K.FutureChain.from(ImmediateFuture.NULL_FUTURE);
                    Da.CameraInitSupplier initializer = new Da.CameraInitSupplier(3, cameraX);
                    Q.MultiplexAsyncFunction transform = new Q.MultiplexAsyncFunction(6, initializer);
                    Executor executor = Helpers.directExecutor();
                    future.getClass();
                    FutureUtils.addCallback(FutureUtils.transformAsync(future, transform, executor), new DispatchingHandler(25, completer, cameraX, false), Helpers.directExecutor());
                }
                return "ProcessCameraProvider-initializeCameraX";
            }
            case 14: {
                W.VideoCapture videoOutput = (W.VideoCapture) this.first;
                videoOutput.getClass();
                // The completer's hash is tagged into the stream state and also appears in the
                // label in hex; for example, a hash of 255 yields "...[0xff]".
                Integer hash = completer.hashCode();
                CollectorTarget streamState = (CollectorTarget) this.second;
                streamState.builder.tags.tagMap.put("androidx.camera.video.VideoCapture.streamUpdate", hash);
                // The observer and the listener added to the completer share this one flag
                // instance, so both see the same cancellation state.
                AtomicBoolean cancelled = new AtomicBoolean(false);
                OutputSurface observer = new OutputSurface(cancelled, completer, streamState);
                completer.addListener(new MultiplexRunnable(cancelled, streamState, observer, 18), Helpers.directExecutor());
                // The observer is registered as a callback on the stream state's builder only
                // after the completer listener is attached.
                streamState.builder.addCallback(observer);
                return String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate", completer.hashCode());
            }
            default: {
                TextureViewPreview textureView = (TextureViewPreview) this.first;
                textureView.getClass();
                v4.CaptureFiles.debug("TextureViewImpl", "Surface set on Preview.");
                SurfaceRequest request = textureView.surfaceRequest;
                Executor executor = Helpers.directExecutor();
                // The consumer wraps the completer, so the result of providing the surface reaches
                // whoever waits on it; the direct executor runs that consumer on the calling
                // thread.
                F9.CompleterConsumer callback = new F9.CompleterConsumer(6, completer);
                Surface surface = (Surface) this.second;
                request.provideSurface(surface, executor, callback);
                return "provideSurface[request=" + textureView.surfaceRequest + " surface=" + surface + "]";
            }
        }
    }
    @Override
    public Object execute() {
        // Kind 22 deletes events by id, and any other kind records dropped-event counts.
        switch (this.kind) {
            case 22: {
                f5.SQLiteEventStore eventStore = ((e5.EventUploader) this.first).store;
                eventStore.getClass();
                Iterable iterable = (Iterable) this.second;
                // An empty id collection issues no statement at all.
                if (iterable.iterator().hasNext()) {
                    String string = "DELETE FROM events WHERE _id in " + f5.SQLiteEventStore.toIdList(iterable);
                    SQLiteStatement statement = eventStore.getDatabase().compileStatement(string);
                    statement.execute();
                }
                return null;
            }
            default: {
                e5.EventUploader uploader = (e5.EventUploader) first;
                uploader.getClass();
                // Each map entry pairs a log source string with a count; every count is recorded
                // under the same drop reason, and the Integer value is widened to long.
                Iterator iterator = ((HashMap) second).entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    long count = ((Integer) entry.getValue()).intValue();
                    b5.EventDropReason reason = b5.EventDropReason.INVALID_PAYLOD;
                    String str = (String) entry.getKey();
                    f5.SQLiteEventStore eventStore = uploader.clientHealthMetricsStore;
                    eventStore.recordLogEventDropped(count, reason, str);
                }
                return null;
            }
        }
    }
    /**
     * Handles a token result bundle. It detaches and clears the token client first so no later
     * callback reaches this handler, hides the progress bar, then either completes login, fetches
     * user info, or hands off to the next login handler.
     */
    @Override
    public void completed(Bundle result) {
        GetTokenLoginHandler handler = (GetTokenLoginHandler) first;
        I4.LoginRequest req = (I4.LoginRequest) second;
        Intrinsics.checkNotNullParameter(handler, "this$0");
        Intrinsics.checkNotNullParameter(req, "$request");
        A4.GetTokenClient client = handler.getTokenClient;
        if (client != null) {
            client.completedListener = null;
        }
        handler.getTokenClient = null;
        Y7.BackgroundProcessingListener callback = handler.getLoginClient().backgroundProcessingListener;
        if (callback != null) {
            View view = ((LoginScreen) callback.loginScreen).progressBar;
            if (view == null) {
                // This call always throws, so the following throw null is never reached; it only
                // ends the path for the compiler.
                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                throw null;
            }
            view.setVisibility(View.GONE);
        }
        if (result != null) {
            List stringArrayList = result.getStringArrayList("com.facebook.platform.extra.PERMISSIONS");
            // Null lists and sets are replaced with empty ones. With no requested permissions the
            // requested set is contained in any granted list, so the all-granted branch runs.
            if (stringArrayList == null) {
                stringArrayList = aa.EmptyList.INSTANCE;
            }
            Set collection = req.requestedPermissions;
            if (collection == null) {
                collection = aa.EmptySet.INSTANCE;
            }

            String str = result.getString("com.facebook.platform.extra.ID_TOKEN");
            // A request that includes openid but receives no ID token, either null or empty, is
            // passed to the next handler right away.
            if (collection.contains("openid") && (str == null || str.length() == 0)) {
                handler.getLoginClient().tryNextHandler();
                return;
            } else if (stringArrayList.containsAll(collection)) {
                String string2 = result.getString("com.facebook.platform.extra.USER_ID");
                // Without a user id the progress bar is shown again while user info is fetched
                // with the access token; a missing access token throws instead.
                if (string2 == null || string2.length() == 0) {
                    Y7.BackgroundProcessingListener pendingCallback = handler.getLoginClient().backgroundProcessingListener;
                    if (pendingCallback != null) {
                        View view2 = ((LoginScreen) pendingCallback.loginScreen).progressBar;
                        if (view2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                            throw null;
                        }
                        view2.setVisibility(View.VISIBLE);
                    }
                    String string3 = result.getString("com.facebook.platform.extra.ACCESS_TOKEN");
                    if (string3 == null) {
                        throw new IllegalStateException("Required value was null.");
                    }

                    // The holder carries the bundle, handler and request to the lookup callback so
                    // login can finish after the fetch.
                    GraphUserLookup.fetchUserInfo(new o6.MultiValueHolder(result, handler, req, 10), string3);
                    return;
                }

                handler.complete(req, result);
                return;
            } else {
                // Collects the requested permissions that were not granted. For example, requested
                // {email, public_profile} with granted [public_profile] leaves {email}, which is
                // logged and becomes the request's only permission before the next handler runs.
                HashSet hashSet = new HashSet<>();
                Iterator<String> it = collection.iterator();
                while (it.hasNext()) {
                    String next = it.next();
                    if (!stringArrayList.contains(next)) {
                        hashSet.add(next);
                    }
                }
                if (!hashSet.isEmpty()) {
                    handler.addLoggingExtra("new_permissions", TextUtils.join(",", hashSet));
                }
                req.requestedPermissions = hashSet;
            }

        }

        // Reached when the bundle is null or when some permissions were not granted; the other
        // outcomes return earlier.
        handler.getLoginClient().tryNextHandler();
    }

    @Override
    public void onTransformationInfoUpdate(E.TransformationInfo it) {
        Pipeline processor = (Pipeline) this.first;
        processor.getClass();
        S.InputFormat format = S.InputFormat.DEFAULT;
        SurfaceRequest request = (SurfaceRequest) this.second;
        // YUV input is chosen only for a 10-bit HDR request whose transformation info contains a
        // camera transform; any other case resets to the default format.
        if (request.dynamicRange.is10BitHdr() && it.containsCameraTransform) {
            format = S.InputFormat.YUV;
        }
        GlRenderer renderer = processor.session;
        // Renderer state may only be changed after initialization and on its GL thread, so both
        // are checked before any field is read or set.
        Preconditions.checkInitialized(renderer.initialized, true);
        Preconditions.checkThread(renderer.glThread);
        // The texture is re-activated only when the format actually changes, so repeated updates
        // with the same format cost nothing.
        if (renderer.inputFormat != format) {
            renderer.inputFormat = format;
            renderer.activateTexture(renderer.textureId);
        }

    }

    @Override
    public Object then(Task task) {
        // Kinds 16 and 19 run a side effect and pass the task through, kind 20 starts a fetch, and
        // any other kind handles one realtime connection attempt.
        switch (this.kind) {
            case 16:
                removeCachedEntry(task);
                return task;
            case 19:
                recordFetchResult(task);
                return task;
            case 20: {
                HashMap map = (HashMap) second;
                // The fetch is started with an interval of 0L and the map from second.
                return ((a8.ConfigFetchHandler) first).fetchIfCacheExpired(task, 0L, map);
            }
            default: {
                a8.ConfigRealtimeHttpClient realtimeHandler = (a8.ConfigRealtimeHttpClient) first;
                CompletableTask connectionTask = (CompletableTask) second;

                realtimeHandler.getClass();
                HttpURLConnection httpURLConnection = null;
                Integer responseCode = null;

                try {
                    // A failed connection task is rethrown as IOException so the catch below logs
                    // it; responseCode stays null, which later counts as retryable.
                    if (!connectionTask.i()) {
                        Exception ex = connectionTask.e();
                        throw new IOException(ex);
                    }

                    realtimeHandler.setConnectionRunning(true);
                    HttpURLConnection connection = (HttpURLConnection) connectionTask.f();
                    httpURLConnection = connection;
                    int responseCodeValue = connection.getResponseCode();
                    responseCode = responseCodeValue;

                    if (responseCodeValue == 200) {
                        synchronized (realtimeHandler) {
                            // A successful connection restores the retry budget to 8 under the
                            // handler's monitor and clears the backoff before notifications are
                            // processed.
                            realtimeHandler.httpRetriesRemaining = 8;
                        }

                        realtimeHandler.metadataClient.setRealtimeBackoffMetadata(0, ConfigMetadataClient.NO_BACKOFF_TIME);

                        realtimeHandler.startAutoFetch(connection).listenForNotifications();
                    }

                } catch (IOException e) {
                    Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
                } finally {
                    // The connection, which is null if it was never obtained, is always closed and
                    // the running flag cleared, whatever the outcome.
                    a8.ConfigRealtimeHttpClient.closeRealtimeHttpConnection(httpURLConnection);
                    realtimeHandler.setConnectionRunning(false);

                    // A missing or retryable status code counts as a failed attempt
                    boolean shouldRetry = responseCode == null || a8.ConfigRealtimeHttpClient.isStatusCodeRetryable(responseCode);

                    if (shouldRetry) {
                        realtimeHandler.clock.getClass();
                        long now = System.currentTimeMillis();
                        realtimeHandler.recordFailedStreamConnection(new Date(now));
                    }

                    // Only a non-retryable status other than 200 is reported as an error. Every
                    // other case, including a 200 once the stream ends, reaches
                    // retryHttpConnectionWhenBackoffEnds, so the connection is reopened.
                    if (!shouldRetry && responseCode != 200) {
                        String errorMessage = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                        // For 403 the message is replaced by one parsed from the server's error
                        // stream.
                        if (responseCode == 403) {
                            errorMessage = a8.ConfigRealtimeHttpClient.parseForbiddenErrorResponseMessage(httpURLConnection.getErrorStream());
                        }

                        realtimeHandler.propagateErrors(new Z7.ConfigServerException(errorMessage, responseCode, 0));
                    } else {
                        realtimeHandler.retryHttpConnectionWhenBackoffEnds();
                    }
                }
                // The returned task always completes with null; errors travel through
                // propagateErrors, not through this task.
                return A6.TaskUtils.forResult(null);
            }
        }
    }

    @Override
    public ImmutableList buildTrackInfos(int rendererIndex, d1.TrackGroup trackGroups, int[] formatSupport) {
        // Only kind 1 builds video descriptions, using the same viewport fitting and 98% rule as
        // createTrackInfos; every other kind falls through to the text branch after the switch.
        switch (this.kind) {
            case 1: {
                int rendererSupport = ((int[]) this.second)[rendererIndex];
                D1.TrackSelectionParameters parameters = (D1.TrackSelectionParameters) this.first;
                int maxWidth = parameters.viewportWidthPx;
                int maxHeight;
                int maxPixels;
                // With both viewport sides unset, maxPixels stays Integer.MAX_VALUE and every
                // track counts as within constraints.
                if (maxWidth != Integer.MAX_VALUE && (maxHeight = parameters.viewportHeightPx) != Integer.MAX_VALUE) {
                    maxPixels = Integer.MAX_VALUE;
                    for (int index = 0; index < trackGroups.length; index++) {
                        d1.Format format = trackGroups.trackFormats[index];
                        int width = format.frameWidth;
                        if (width > 0) {
                            int height = format.frameHeight;
                            if (height > 0) {
                                int viewportWidth;
                                int viewportHeight;
                                // The viewport is rotated when the track's orientation differs from it
                                if (parameters.viewportOrientationMayChange && (width > height) != (maxWidth > maxHeight)) {
                                    viewportWidth = maxHeight;
                                    viewportHeight = maxWidth;
                                } else {
                                    viewportWidth = maxWidth;
                                    viewportHeight = maxHeight;
                                }
                                int scaledWidth = width * viewportHeight;
                                int scaledHeight = height * viewportWidth;
                                Point point;
                                if (scaledWidth >= scaledHeight) {
                                    point = new Point(viewportWidth, MathUtil.ceilDivide(scaledHeight, width));
                                } else {
                                    point = new Point(MathUtil.ceilDivide(scaledWidth, height), viewportHeight);
                                }

                                int trackWidth = format.frameWidth;
                                int pixelCount = trackWidth * height;
                                if (trackWidth >= (int) (point.x * 0.98F) && height >= (int) (point.y * 0.98F) && pixelCount < maxPixels) {
                                    maxPixels = pixelCount;
                                }
                            }
                        }
                    }
                } else {
                    maxPixels = Integer.MAX_VALUE;
                }

                ImmutableListBuilder builder = ImmutableLists.builder();
                for (int index = 0; index < trackGroups.length; index++) {
                    int pixelCount = trackGroups.trackFormats[index].getPixelCount();
                    // Once a limit exists, a track with pixel count -1 is outside it.
                    boolean isTrackInConstraints = maxPixels == Integer.MAX_VALUE
                            || (pixelCount != -1 && pixelCount <= maxPixels);

                    builder.a(new D1.VideoTrackInfo(
                            rendererIndex,
                            trackGroups,
                            index,
                            parameters,
                            formatSupport[index],
                            rendererSupport,
                            isTrackInConstraints
                    ));
                }

                return builder.g();
            }
        }

        ImmutableListBuilder builder = ImmutableLists.builder();
        for (int index = 0; index < trackGroups.length; index++) {
            builder.a(new D1.TextTrackInfo(rendererIndex, trackGroups, index, (D1.TrackSelectionParameters) this.first, formatSupport[index], (String) this.second));
        }
        return builder.g();
    }
    /**
     * Reads the next number as an Integer, falling back to a Double and then to a Long when the
     * earlier read throws. For example, a value that nextInt rejects but nextDouble accepts comes
     * back as a Double.
     */
    @Override
    public Object nextValue() throws IOException {
        C1.JsonObjectDeserializer adapter = (C1.JsonObjectDeserializer) first;
        JsonObjectReader reader = (JsonObjectReader) second;
        Object value = reader;
        adapter.getClass();

        try {
            value = ((io.sentry.vendor.gson.stream.JsonNumberReader) reader.jsonReader).nextInt();
        } catch (Exception e) {
            try {
                value = ((io.sentry.vendor.gson.stream.JsonNumberReader) reader.jsonReader).nextDouble();
            } catch (Exception e2) {
                value = ((io.sentry.vendor.gson.stream.JsonNumberReader) reader.jsonReader).nextLong();
            }
        }
        return value;
    }

    /**
     * The pending flag is cleared before delegating, so it is already false while the wrapped
     * continuation runs.
     */
    public void resumeWith(F9.Outcome result) {
        ((B.PendingResumeFlag) this.first).resumePending = false;
        SafeContinuation delegate = (SafeContinuation) this.second;
        delegate.resumeWith(result);
    }
    @Override
    public Object create(x.ComponentContainer provider) {
        // Kind 17 builds a version entry, and any other kind delegates to a wrapped component
        // inside a trace section.
        switch (this.kind) {
            case 17: {
                Context context = (Context) provider.get(Context.class);
                // The version string is computed from the container's Context at creation time and
                // paired with the name held in first.
                String id = ((Y7.VersionExtractor) second).extract(context);
                String installId = (String) first;
                return new Y7.LibraryVersion(installId, id);
            }
            default: {
                String name = (String) this.first;
                n7.Component component = (n7.Component) this.second;
                try {
                    Trace.beginSection(name);
                    // endSection in finally keeps trace sections balanced even when the wrapped
                    // factory throws.
                    return component.componentFactory.create(provider);
                } finally {
                    Trace.endSection();
                }
            }
        }
    }
    @Override
    public void onComplete(Task it) {
        // Kind 10 reports the task to a method result; every other kind finishes the intent on the
        // service held in first.
        switch (this.kind) {
            case 10:
                messaging.MessagingPlugin plugin = (messaging.MessagingPlugin) this.first;
                plugin.getClass();
                boolean isSuccessful = it.i();
                messaging.MethodResult result = (messaging.MethodResult) this.second;
                if (isSuccessful) {
                    // On the success path it.f() is handed over as the result value.
                    result.success(it.f());
                } else {
                    Throwable throwable = it.e();
                    // The top-level message may be null, while the details map always carries a
                    // message, falling back to fixed text when there is no throwable.
                    String message = throwable != null ? throwable.getMessage() : null;
                    String code = "unknown";
                    HashMap details = new HashMap<>();
                    details.put("code", code);
                    if (throwable != null) {
                        details.put("message", throwable.getMessage());
                    } else {
                        details.put("message", "An unknown error has occurred.");
                    }

                    result.error("firebase_messaging", message, details);
                }
                return;
        }
        W7.EnhancedIntentService receiver = (W7.EnhancedIntentService) first;
        Intent intent = (Intent) second;
        receiver.finishTask(intent);

    }
    /**
     * Under the cache's monitor, replaces the cached task with a completed one holding the
     * container, then returns another completed task with the same container; the Void input is
     * ignored.
     */
    @Override
    public CompletableTask thenOnSuccess(Object object) {
        a8.ConfigCacheClient cache = (a8.ConfigCacheClient) first;
        a8.ConfigContainer container = (a8.ConfigContainer) second;
        Void unused = (Void) object;
        synchronized (cache) {
            cache.cachedContainerTask = A6.TaskUtils.forResult(container);
        }
        return A6.TaskUtils.forResult(container);
    }
    @Override
    public ListenableResult apply(Object object) {
        Void unused = (Void) object;
        // Builds a snapshot future from the first capture config's options; an empty config list
        // fails at get(0).
        StreamSharing captureNode = (StreamSharing) first;
        captureNode.getClass();
        ArrayList arrayList = (ArrayList) second;
        Config config = ((CaptureConfig) arrayList.get(0)).implementationOptions;
        // Options missing from the config fall back to these defaults
        Object firstValue = 100;
        try {
            firstValue = config.retrieveOption(CaptureConfig.OPTION_JPEG_QUALITY);
        } catch (IllegalArgumentException e) {
        }
        // A stored option that is null fails requireNonNull here; only an absent option falls back
        // to the default.
        Integer firstInteger = (Integer) firstValue;
        Objects.requireNonNull(firstInteger);
        int intValue = firstInteger;
        Config config2 = ((CaptureConfig) arrayList.get(0)).implementationOptions;
        Object secondValue = 0;
        try {
            secondValue = config2.retrieveOption(CaptureConfig.OPTION_ROTATION);
        } catch (IllegalArgumentException e) {
        }
        Integer secondInteger = (Integer) secondValue;
        Objects.requireNonNull(secondInteger);
        int intValue2 = secondInteger;
        o6.MultiValueHolder pipe = ((U.VirtualCameraAdapter) ((Q.MultiplexAsyncFunction) captureNode.adapterHolder).Y).sharingNode;
        ListenableResult future;
        // The snapshot future is wrapped as non-cancellable, so cancelling the returned future
        // does not cancel the snapshot itself.
        if (pipe != null) {
            Pipeline pipeline = (Pipeline) pipe.Y;
            future = FutureUtils.nonCancellable(Logger.getFuture(new Q.PendingSnapshot(pipeline, intValue, intValue2)));
        } else {
            Exception exception = new Exception("Failed to take picture: pipeline is not ready.");
            future = new ImmediateFuture(1, exception);
        }
        return future;
    }
}
