/*
 * Instances of one final class fill many unrelated roles, chosen by the constructor used and by
 * the integer kind. Each role keeps its state in the two untyped slots, primary and secondary, and
 * every interface method casts those slots to the types its role expects. Calling a method on an
 * instance built for another role fails with a ClassCastException or a NullPointerException. The
 * roles include a semaphore-guarded pool of region decoders, future and observer callbacks that
 * branch on kind, a loader of debug-meta properties from the class path, and a method-channel
 * handler for login, token and profile calls. Others are a codec factory, JSON persistence of an
 * installation record, and key-size parameters.
 */
package io.sentry.internal.debugmeta;

import app.media.core.MultiplexRunnable;
import tasks.PostedTask;

import app.sdk.CompletionListener;
import app.sdk.IndexedTask;
import app.sdk.ServiceClient;
import app.sdk.TextChecks;

import media.codec.CodecFactory;

import channel.MethodCallHandler;
import channel.ReplyCallback;
import messaging.MethodResult;
import channel.StandardCodec;

import core.CanceledException;
import core.ResultValue;

import capture.Submission;

import pigeon.PigeonRegistrar;

import observable.CaptureStage;
import observable.Observable;
import observable.Observer;
import observable.ObserverWrapper;

import login.ActivityResultCallback;
import login.LoggerProvider;
import login.LoginController;
import login.LoginHandler;
import login.LoginLogger;
import I4.LoginRequest;
import login.LoginResultCode;
import login.StatusCallback;
import login.StatusClient;
import login.TargetApp;

import futures.FutureAdapters;

import surface.OutConfig;
import surface.ProcessorSurface;

import keys.KeyParameters;

import loader.CacheStrategy;
import loader.SourceGenerator;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapRegionDecoder;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;

import com.facebook.FacebookActivity;

import dart.DeviceClient;

import playback.CodecOwner;

import parser.ManifestParser;

import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.ValueHolder;

import java.util.concurrent.ConcurrentHashMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.Semaphore;
import java.util.concurrent.locks.ReentrantLock;

import request.SdkException;
import app.core.UserProfile;

import completer.Completer;
import completer.CompleterFuture;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The onResult, onError and onMessage methods switch on kind, and each switch has a default
 * branch. The constructors below set which objects each kind keeps in primary and secondary.
 */
public final class DispatchingHandler implements IDebugMetaLoader, channel.MessageHandler, CodecFactory, ReplyCallback, stacktrace.TrimmingStrategy, callback.FutureCallback, Observable, CompletionListener, ManifestParser, MethodCallHandler, fetch.DataCallback {
    /**
     * Fixed at construction. Any kind without its own case in a switch reaches the default branch,
     * which in onResult and onError treats primary as a Completer.
     */
    public final int kind;
    /**
     * First role-dependent slot. Examples: the Semaphore of the decoder pool, the ILogger of the
     * debug-meta loader, the Handler used for posting, the lazily created installation File, or
     * the key size set by setKeySize.
     */
    public Object primary;
    /**
     * Second role-dependent slot. Examples: the decoder-to-in-use map of the pool, the
     * ClassLoader, the observer-to-wrapper HashMap, the app instance used for persistence, or the
     * key variant.
     */
    public Object secondary;

    /**
     * Both slots start null and the char argument is ignored, so callers must fill the slots
     * before use; for example, buildKey needs setKeySize to have run first.
     */
    public DispatchingHandler(char c, int i) {
        this.kind = i;
    }

    /**
     * Locks on the instance, the same monitor that acquireDecoder and releaseDecoder use, so the
     * check is consistent with concurrent checkouts.
     */
    public static boolean isPoolEmpty(DispatchingHandler dispatchingHandler) {
        synchronized (dispatchingHandler) {
            return ((ConcurrentHashMap) dispatchingHandler.secondary).isEmpty();
        }
    }

    /**
     * Loops until the pool map is empty. Each pass takes one semaphore permit through
     * acquireDecoder and so gets a decoder that was free, then recycles it and drops it from the
     * map.
     */
    public static void drainPool(DispatchingHandler dispatchingHandler) {
        synchronized (dispatchingHandler) {
            while (true) {
                if (((ConcurrentHashMap) dispatchingHandler.secondary).isEmpty()) {
                    break;
                }
                BitmapRegionDecoder decoder = dispatchingHandler.acquireDecoder();
                // Recycling happens before removal while the monitor is still held, so no other
                // caller can be handed a decoder whose native memory is already freed.
                decoder.recycle();
                ((ConcurrentHashMap) dispatchingHandler.secondary).remove(decoder);
            }
        }
    }

    /**
     * Finds the entry by reference identity (==), not by equals. It releases a permit only if the
     * decoder is in the pool and currently marked in use. A release for an unknown decoder, or a
     * second release of the same one, returns without touching the semaphore, so the permit count
     * stays equal to the number of free entries.
     */
    public static void releaseDecoder(DispatchingHandler dispatchingHandler, BitmapRegionDecoder bitmapRegionDecoder) {
        synchronized (dispatchingHandler) {
            Iterator it = ((ConcurrentHashMap) dispatchingHandler.secondary).entrySet().iterator();
            Map.Entry entry = null;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Map.Entry entry2 = (Map.Entry) it.next();
                if (bitmapRegionDecoder == entry2.getKey()) {
                    entry = entry2;
                    break;
                }
            }
            // Example: a decoder released twice finds its value already FALSE on the second call
            // and returns here, so no extra permit is created.
            if (entry == null || !((Boolean) entry.getValue()).booleanValue()) {
                return;
            }
            // The entry is marked free before the permit is released, which happens after the
            // monitor is left, so a thread woken in acquireDecoder finds a FALSE entry to claim.
            entry.setValue(Boolean.FALSE);
        }
        ((Semaphore) dispatchingHandler.primary).release();
    }

    /**
     * The task is posted with code 21 and the codec owner onto the Handler in primary. When no
     * Handler is set, the event is dropped silently.
     */
    public void postToHandler(CodecOwner codecOwner) {
        Handler handler = (Handler) this.primary;
        if (handler != null) {
            handler.post(new PostedTask(this, codecOwner, 21));
        }
    }

    @Override
    public futures.ListenableResult getFuture() {
        // Wraps this instance in a FutureResolver with code 22 and turns it into a
        // ListenableResult through the logger helper.
        return executors.Logger.getFuture(new tasks.FutureResolver(22, this));
    }

    @Override
    public void onResult(Object obj) {
        // The success path branches on kind. Kind 12 deliberately does nothing here, because only
        // its failure path changes state.
        switch (this.kind) {
            // Completes the Completer with null and passes the boolean result of set to
            // checkState.
            case 11:
                support.LoaderCallback.checkState(null, ((Completer) this.primary).set(null));
                break;
            case 12:
                break;
            // On success the submission is finished. Kind 13's onError also finishes it, but only
            // after reporting the error.
            case 13:
                ((Submission) this.secondary).primary.finish();
                break;
            // Receives the surface output produced by the future.
            case 21: {
                surface.SurfaceOutput output = (surface.SurfaceOutput) obj;
                // Dereferences the output, so a null result fails here with a NullPointerException
                // before any surface work.
                output.getClass();
                ProcessorSurface processorSurface = (ProcessorSurface) ((queues.DataHolder) this.secondary).primary;
                // If the processor surface is already released, the new output is closed instead
                // of attached, so it is not leaked.
                if (processorSurface.released.get()) {
                    output.close();
                } else {
                    processorSurface.attach(new work.IndexedRunnable(processorSurface, output, 6), new IndexedTask(16, output));
                }
                break;
            }
            // Ignores obj and completes the Completer with the ResultValue stored in secondary.
            default:
                ((Completer) this.primary).set((ResultValue) this.secondary);
                break;
        }
    }

    @Override
    public void addListener(Executor executor, Observer observer) {
        // The observer map in secondary is also the lock object. The replacement and the
        // notification below therefore run while the lock is held, because the direct executor
        // runs the task inline.
        synchronized (((HashMap) this.secondary)) {
            ObserverWrapper previous = (ObserverWrapper) ((HashMap) this.secondary).get(observer);
            // Adding an observer that is already registered deactivates its old wrapper, so the
            // previous wrapper stops delivering before the new one replaces it.
            if (previous != null) {
                previous.active.set(false);
            }
            ObserverWrapper wrapper = new ObserverWrapper(executor, observer);
            ((HashMap) this.secondary).put(observer, wrapper);
            // The MultiplexRunnable with code 2 receives both the previous wrapper, which is null
            // on a first add, and the new one.
            util.Helpers.directExecutor().execute(new MultiplexRunnable(this, previous, wrapper, 2));
        }
    }

    @Override
    public void onFailure(Exception exc) {
        // Acts only if the generator is still working on this same LoadData, compared by identity.
        // Example: after the generator has moved on to a newer load, a late failure from the old
        // fetch is dropped.
        SourceGenerator generator = (SourceGenerator) this.secondary;
        model.LoadData loadData = (model.LoadData) this.primary;
        model.LoadData current = (model.LoadData) generator.loadData;
        if (current == null || current != loadData) {
            return;
        }
        generator.callback.onDataFetcherFailed(generator.originalKey, exc, loadData.fetcher, loadData.fetcher.getDataSource());
    }

    @Override
    public void onSuccess(Object obj) {
        // Uses the same identity check as onFailure, so results from a stale load are ignored.
        SourceGenerator generator = (SourceGenerator) this.secondary;
        model.LoadData loadData = (model.LoadData) this.primary;
        model.LoadData current = (model.LoadData) generator.loadData;
        if (current == null || current != loadData) {
            return;
        }
        CacheStrategy strategy = generator.helper.diskCacheStrategy;
        // Null data, or data whose source the disk strategy says is not cacheable, goes straight
        // to the callback with the original key. Otherwise the data is kept in dataToCache and the
        // generator is rescheduled, so it can write the data to the cache on its next run.
        if (obj == null || !strategy.isDataCacheable(loadData.fetcher.getDataSource())) {
            generator.callback.onDataFetcherReady(loadData.sourceKey, obj, loadData.fetcher, loadData.fetcher.getDataSource(), generator.originalKey);
        } else {
            generator.dataToCache = obj;
            generator.callback.reschedule();
        }
    }

    @Override
    public void removeListener(Observer observer) {
        synchronized (((HashMap) this.secondary)) {
            // Removing an observer that is not registered is a no-op. A removed wrapper is
            // deactivated first, and then task 18 runs inline while the map lock is held.
            ObserverWrapper wrapper = (ObserverWrapper) ((HashMap) this.secondary).remove(observer);
            if (wrapper != null) {
                wrapper.active.set(false);
                util.Helpers.directExecutor().execute(new PostedTask(this, wrapper, 18));
            }
        }
    }

    @Override
    public List loadDebugMeta() {
        // Enumerates every resource with this name on the class path of the ClassLoader in
        // secondary and parses each into its own Properties.
        ILogger logger = (ILogger) this.primary;
        ArrayList list = new ArrayList();
        try {
            Enumeration<URL> resources = ((ClassLoader) this.secondary).getResources("sentry-debug-meta.properties");
            while (resources.hasMoreElements()) {
                URL url = resources.nextElement();
                // An IOException from openStream or load is not caught by the inner catch. It
                // reaches the outer catch and ends the enumeration, but the Properties already
                // collected are kept.
                try (InputStream stream = url.openStream()) {
                    Properties properties = new Properties();
                    properties.load(stream);
                    list.add(properties);
                    logger.log(SentryLevel.INFO, "Debug Meta Data Properties loaded from %s", url);
                } catch (RuntimeException e) {
                    logger.log(SentryLevel.ERROR, e, "%s file is malformed.", url);
                }
            }
        } catch (IOException e) {
            logger.log(SentryLevel.ERROR, e, "Failed to load %s", "sentry-debug-meta.properties");
        }
        // Callers get null, not an empty list, when nothing was loaded, so they must check for
        // null.
        if (list.isEmpty()) {
            logger.log(SentryLevel.INFO, "No %s file was found.", "sentry-debug-meta.properties");
            return null;
        }
        return list;
    }

    @Override
    public void onError(Throwable th) {
        switch (this.kind) {
            // A CanceledException cancels the pending future in secondary without interrupting it.
            // Any other error completes the Completer with null, exactly as success does, so the
            // waiter is released either way.
            case 11:
                if (th instanceof CanceledException) {
                    CompleterFuture pendingFuture = (CompleterFuture) this.secondary;
                    support.LoaderCallback.checkState(null, pendingFuture.cancel(false));
                } else {
                    support.LoaderCallback.checkState(null, ((Completer) this.primary).set(null));
                }
                break;
            case 12: {
                // Must run on the main thread. State is cleared only if the failed request is
                // still the node's current one, compared by identity, so a late failure from an
                // older request leaves a newer request alone.
                threads.ThreadChecks.checkMainThread();
                nodes.CaptureNode captureNode = (nodes.CaptureNode) this.secondary;
                capture.CaptureRequest current = (capture.CaptureRequest) captureNode.currentRequest;
                if ((capture.CaptureRequest) this.primary == current) {
                    v4.CaptureFiles.debug("CaptureNode", "request aborted, id=" + ((capture.CaptureRequest) captureNode.currentRequest).id);
                    ValueHolder holder = (ValueHolder) captureNode.payload;
                    if (holder != null) {
                        holder.second = null;
                    }
                    captureNode.currentRequest = null;
                }
                break;
            }
            case 13: {
                ValueHolder holder = (ValueHolder) this.primary;
                // Nothing is reported once the capture info is closed. The stage id comes from the
                // first stage in the list held in holder.first.
                if (!((capture.CaptureInfo) holder.second).closed) {
                    int stageId = ((CaptureStage) ((ArrayList) holder.first).get(0)).getId();
                    boolean isCaptureError = th instanceof core.CaptureException;
                    Submission submission = (Submission) this.secondary;
                    // A CaptureException is passed through unchanged. Any other throwable is
                    // wrapped in a new CaptureException with code 2 and the message shown, and
                    // both cases go to the error consumer on the main thread.
                    if (isCaptureError) {
                        nodes.CaptureNode node = submission.node;
                        core.CaptureException captureException = (core.CaptureException) th;
                        capture.CaptureError captureError = new capture.CaptureError(stageId, captureException);
                        node.getClass();
                        threads.ThreadChecks.checkMainThread();
                        ((capture.NodeCallbacks) node.payload).errorConsumer.accept(captureError);
                    } else {
                        nodes.CaptureNode node2 = submission.node;
                        core.CaptureException captureException2 = new core.CaptureException(2, "Failed to submit capture request", th);
                        capture.CaptureError captureError2 = new capture.CaptureError(stageId, captureException2);
                        node2.getClass();
                        threads.ThreadChecks.checkMainThread();
                        ((capture.NodeCallbacks) node2.payload).errorConsumer.accept(captureError2);
                    }
                    // The submission is finished only after the error is delivered, and only when
                    // the capture info was not yet closed.
                    submission.primary.finish();
                }
                break;
            }
            case 21:
                // A CancellationException for an output whose targets value is 2 is logged at info
                // level. Every other failure is logged as a warning that includes the target name.
                if (((OutConfig) this.primary).targets != 2 || !(th instanceof CancellationException)) {
                    v4.CaptureFiles.warn("SurfaceProcessorNode", "Downstream node failed to provide Surface. Target: " + FutureAdapters.targetName(((OutConfig) this.primary).targets), th);
                    break;
                } else {
                    v4.CaptureFiles.info("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
                    break;
                }
            default:
                ((Completer) this.primary).setException(th);
                break;
        }
    }

    @Override
    public void handleLoginRequest(Bundle bundle, SdkException exception) {
        // The getClass call null-checks the handler in primary, and checkNotNullParameter throws
        // if the request in secondary is null. The bundle and exception are then forwarded
        // unchanged.
        LoginHandler loginHandler = (login.WebLoginHandler) this.primary;
        loginHandler.getClass();
        LoginRequest request = (LoginRequest) this.secondary;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "request");
        loginHandler.onComplete(request, bundle, exception);
    }

    @Override
    public void onMessage(Object obj) {
        switch (this.kind) {
            // A reply for a config generation removes it from the queue held in the DataHolder. An
            // error is logged when other generations are still queued after the removal.
            case 5: {
                queues.DataHolder holder = (queues.DataHolder) this.secondary;
                ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) holder.primary;
                replies.ConfigGeneration generation = (replies.ConfigGeneration) this.primary;
                queue.remove(generation);
                if (!((ConcurrentLinkedQueue) holder.primary).isEmpty()) {
                    Log.e("SettingsChannel", "The queue becomes empty after removing config generation " + String.valueOf(generation.number));
                }
                break;
            }
            default: {
                // Encodes obj with the codec of the channel state in the ValueHolder's second
                // field and sends the bytes through the BinaryReply in primary.
                ByteBuffer buffer = ((channel.MessageCodec) ((engine.ChannelState) ((ValueHolder) this.secondary).second).codec).encode(obj);
                ((messaging.BinaryReply) this.primary).reply(buffer);
                break;
            }
        }
    }

    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTraceElementArr) {
        // The limit is 1024 frames. Arrays at or under it are returned as the same instance.
        if (stackTraceElementArr.length <= 1024) {
            return stackTraceElementArr;
        }
        stacktrace.TrimmingStrategy[] strategies = (stacktrace.TrimmingStrategy[]) this.primary;
        StackTraceElement[] trimmed = stackTraceElementArr;
        // The loop bound is 1, so only strategies[0] is consulted, and primary must hold at least
        // one strategy. Example: for 3000 frames, if the first strategy leaves 1500, the
        // ConfigHolder below trims further; if it leaves 800, those 800 are returned.
        for (int i = 0; i < 1; i++) {
            stacktrace.TrimmingStrategy strategy = strategies[i];
            if (trimmed.length <= 1024) {
                break;
            }
            trimmed = strategy.trimStackTrace(trimmed);
        }
        // The ConfigHolder from the constructor serves as the final trimmer whenever the chosen
        // strategy still leaves more than 1024 frames.
        if (trimmed.length > 1024) {
            trimmed = ((trimming.ConfigHolder) this.secondary).trimStackTrace(trimmed);
        }
        return trimmed;
    }

    @Override
    public void onMethodCall(channel.MethodCall call, final MethodResult result) {
        // Without a host activity in secondary the call is never answered, not even with
        // notImplemented.
        if (((activity.HostActivity) this.secondary) != null) {
            Object reply = null;
            switch (call.method) {
                // Replies with status Cancel, without contacting any service, when express login
                // is not allowed. The preference defaults to true and logOut sets it to false.
                // Otherwise a status client is started, and its StatusCallback answers later
                // through ResultCallback 29, which wraps the result.
                case "expressLogIn": {
                    LoginController controller = LoginController.getInstance();
                    Context applicationContext = ((activity.HostActivity) this.secondary).getApplicationContext();
                    final replies.ReplyResult replyResult = (replies.ReplyResult) result;
                    replies.ResultCallback resultCallback = new replies.ResultCallback(29, replyResult);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(applicationContext, "context");
                    final String applicationId = social.SdkSettings.getApplicationId();
                    // One random id per attempt ties together all log events of this express-login
                    // attempt.
                    final String loggerRef = UUID.randomUUID().toString();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loggerRef, "randomUUID().toString()");
                    final LoginLogger loginLogger = new LoginLogger(applicationContext, applicationId);
                    if (!controller.preferences.getBoolean("express_login_allowed", true)) {
                        loginLogger.logStatusCancel(loggerRef);
                        mapcompat.CompactMap statusMap = new mapcompat.CompactMap(0);
                        statusMap.put("status", "Cancel");
                        replyResult.success(statusMap);
                        break;
                    }
                    String graphApiVersion = social.SdkSettings.getGraphApiVersion();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(graphApiVersion, "graphApiVersion");
                    ServiceClient statusClient = new StatusClient(applicationContext, applicationId, loggerRef, graphApiVersion);
                    statusClient.listener = new StatusCallback(loggerRef, loginLogger, resultCallback, applicationId);
                    // Event logging is guarded: CrashShield may skip it, and any Throwable it
                    // raises is handed to CrashShield instead of ending the call.
                    if (!safety.CrashShield.isCrashing(loginLogger)) {
                        try {
                            loginLogger.eventLogger.logEvent("fb_mobile_login_status_start", LoggerProvider.newBundle(loggerRef));
                        } catch (Throwable th) {
                            safety.CrashShield.handle(th, loginLogger);
                        }
                    }
                    // If the status client cannot start, the cancel is logged and a Cancel status
                    // is sent at once through the same result the callback would have used.
                    if (!statusClient.start()) {
                        loginLogger.logStatusCancel(loggerRef);
                        mapcompat.CompactMap cancelMap = new mapcompat.CompactMap(0);
                        cancelMap.put("status", "Cancel");
                        ((replies.ReplyResult) resultCallback.result).success(cancelMap);
                    }
                    break;
                }
                case "getAccessToken": {
                    Date date = social.SessionToken.DEFAULT_DATE;
                    social.SessionToken token = tokens.TokenAccess.getCurrent();
                    // Replies null when there is no current token. Otherwise, expires is sent as
                    // epoch milliseconds from Date.getTime, and both permission sets are copied
                    // into lists.
                    if (token != null) {
                        mapcompat.CompactMap tokenMap = new mapcompat.CompactMap(0);
                        tokenMap.put("token", token.token);
                        tokenMap.put("userId", token.userId);
                        tokenMap.put("expires", Long.valueOf(token.expires.getTime()));
                        Set set = token.permissions;
                        tokenMap.put("permissions", new ArrayList(set));
                        Set set2 = token.declinedPermissions;
                        tokenMap.put("declinedPermissions", new ArrayList(set2));
                        reply = tokenMap;
                    }
                    ((replies.ReplyResult) result).success(reply);
                    break;
                }
                case "getUserEmail": {
                    Date date = social.SessionToken.DEFAULT_DATE;
                    // The reply is asynchronous: a request to the me endpoint with fields=email is
                    // sent with the current token, which may be null, and EmailHandler 2 answers
                    // the wrapped result later.
                    social.SessionToken token = tokens.TokenAccess.getCurrent();
                    final replies.ReplyResult replyResult = (replies.ReplyResult) result;
                    handlers.EmailHandler emailHandler = new handlers.EmailHandler(2, replyResult);
                    String requestTag = social.ApiRequest.TAG;
                    callbacks.RequestCallback requestCallback = new callbacks.RequestCallback(3, emailHandler);
                    social.ApiRequest apiRequest = new social.ApiRequest(token, "me", null, null, requestCallback);
                    Bundle bundle = new Bundle();
                    bundle.putString("fields", "email");
                    apiRequest.parameters = bundle;
                    apiRequest.executeAsync();
                    break;
                }
                case "getSdkVersion": {
                    social.SdkSettings settings = social.SdkSettings.INSTANCE;
                    ((replies.ReplyResult) result).success("17.0.0");
                    break;
                }
                case "getProfileImageUrl": {
                    Integer width = (Integer) call.argument("width");
                    Integer height = (Integer) call.argument("height");
                    // Both width and height arguments must be present, or the reply is the
                    // INVALID_ARGS error. A picture URI already stored on the profile is returned
                    // as it is.
                    if (width != null && height != null) {
                        int widthValue = width.intValue();
                        int heightValue = height.intValue();
                        UserProfile profile = app.core.ProfileStore.companion.getProfileStore().current;
                        Uri pictureUri = profile.pictureUri;
                        if (pictureUri == null) {
                            Date date = social.SessionToken.DEFAULT_DATE;
                            String accessToken = null;
                            // When logged in, the current token is used, which may be null. When
                            // not logged in, the empty string makes the isNullOrEmpty check below
                            // choose the client-token branch.
                            if (tokens.TokenAccess.isLoggedIn()) {
                                social.SessionToken token = tokens.TokenAccess.getCurrent();
                                if (token != null) {
                                    accessToken = token.token;
                                }
                            } else {
                                accessToken = "";
                            }
                            String userId = profile.id;
                            app.sdk.Validation.notNullOrEmpty(userId, "userId");
                            // Negative sizes are clamped to 0. Example: width -5 and height 0
                            // throw the exception below, which handleMessage turns into an error
                            // reply if it is a RuntimeException. Width 0 and height 200 append
                            // only height=200.
                            int iMax = Math.max(widthValue, 0);
                            int iMax2 = Math.max(heightValue, 0);
                            if (iMax == 0 && iMax2 == 0) {
                                throw new IllegalArgumentException("Either width or height must be greater than 0");
                            }
                            // Host from the graph domain, path made of the API version, the user
                            // id and picture; Locale.US keeps the formatting independent of the
                            // device locale.
                            Uri.Builder builderPath = Uri.parse(String.format("https://graph.%s", Arrays.copyOf(new Object[]{social.SdkSettings.getGraphDomain()}, 1))).buildUpon().path(String.format(Locale.US, "%s/%s/picture", Arrays.copyOf(new Object[]{social.SdkSettings.getGraphApiVersion(), userId}, 2)));
                            if (iMax2 != 0) {
                                builderPath.appendQueryParameter("height", String.valueOf(iMax2));
                            }
                            if (iMax != 0) {
                                builderPath.appendQueryParameter("width", String.valueOf(iMax));
                            }
                            builderPath.appendQueryParameter("migration_overrides", "{october_2012:true}");
                            // Order of credentials: the user's access token first, then the
                            // application id and client token joined by | when both are set. With
                            // neither, no token is added and only a debug message is logged.
                            if (!TextChecks.isNullOrEmpty(accessToken)) {
                                builderPath.appendQueryParameter("access_token", accessToken);
                            } else if (TextChecks.isNullOrEmpty(social.SdkSettings.getClientToken()) || TextChecks.isNullOrEmpty(social.SdkSettings.getApplicationId())) {
                                Log.d("ImageRequest", "Needs access token to fetch profile picture. Without an access token a default silhoutte picture is returned");
                            } else {
                                builderPath.appendQueryParameter("access_token", social.SdkSettings.getApplicationId() + "|" + social.SdkSettings.getClientToken());
                            }
                            pictureUri = builderPath.build();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pictureUri, "builder.build()");
                        }
                        String pictureUrl = pictureUri.toString();
                        ((replies.ReplyResult) result).success(pictureUrl);
                        break;
                    } else {
                        ((replies.ReplyResult) result).error("INVALID_ARGS", "Some of args is invalid", null);
                        break;
                    }
                }
                case "getUserProfile": {
                    UserProfile profile = app.core.ProfileStore.companion.getProfileStore().current;
                    // Replies null when there is no current profile. Name fields the profile lacks
                    // are sent as null values.
                    if (profile != null) {
                        mapcompat.CompactMap profileMap = new mapcompat.CompactMap(0);
                        profileMap.put("userId", profile.id);
                        profileMap.put("name", profile.name);
                        profileMap.put("firstName", profile.firstName);
                        profileMap.put("middleName", profile.middleName);
                        profileMap.put("lastName", profile.lastName);
                        reply = profileMap;
                    }
                    ((replies.ReplyResult) result).success(reply);
                    break;
                }
                case "isReady": {
                    // Always answers true, so the caller can use it to check that the channel is
                    // wired up.
                    Boolean ready = Boolean.TRUE;
                    ((replies.ReplyResult) result).success(ready);
                    break;
                }
                case "logIn": {
                    List list = (List) call.argument("permissions");
                    // Only one pending login result is kept in the ResultHolder. An earlier,
                    // unanswered call is failed with INTERRUPTED before this result replaces it,
                    // and the controller's callback is pointed at the holder so the activity
                    // result reaches it.
                    nodes.ResultHolder resultHolder = (nodes.ResultHolder) this.primary;
                    replies.ReplyResult pendingResult = (replies.ReplyResult) resultHolder.primary;
                    if (pendingResult != null) {
                        pendingResult.error("INTERRUPTED", "Waiting login result was been interrupted!", null);
                        resultHolder.primary = null;
                    }
                    resultHolder.primary = (replies.ReplyResult) result;
                    LoginController controller = LoginController.getInstance();
                    controller.callback = resultHolder;
                    activity.HostActivity hostActivity = (activity.HostActivity) this.secondary;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hostActivity, "activity");
                    queues.DataHolder configuration = new queues.DataHolder(list);
                    if (hostActivity instanceof hosts.ResultActivity) {
                        Log.w(LoginController.TAG, "You're calling logging in Facebook with an activity supports androidx activity result APIs. Please follow our document to upgrade to new APIs to avoid overriding onActivityResult().");
                    }
                    // The tertiary value of the configuration is the input to the code challenge.
                    // If hashing throws, the method falls back to PLAIN, and the challenge stays
                    // equal to that raw value.
                    String codeChallenge = (String) configuration.tertiary;
                    login.ChallengeMethod challengeMethod = login.ChallengeMethod.S256;
                    try {
                        codeChallenge = core.FileUtils.codeChallenge(codeChallenge);
                    } catch (SdkException unused) {
                        challengeMethod = login.ChallengeMethod.PLAIN;
                    }
                    Set permissions = collections.SetCopies.copyOf((Set) configuration.primary);
                    String applicationId = social.SdkSettings.getApplicationId();
                    String authId = UUID.randomUUID().toString();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(authId, "randomUUID().toString()");
                    LoginRequest loginRequest = new LoginRequest(permissions, applicationId, authId, (String) configuration.secondary, (String) configuration.tertiary, codeChallenge, challengeMethod);
                    Date date = social.SessionToken.DEFAULT_DATE;
                    // Marks the request as a re-request whenever someone is already logged in.
                    loginRequest.rerequest = tokens.TokenAccess.isLoggedIn();
                    loginRequest.pageId = null;
                    loginRequest.resetState = false;
                    loginRequest.foaLogin = false;
                    loginRequest.skipDedupe = false;
                    // The start event is logged with JSON extras. A JSONException only leaves the
                    // extras out, and the event is still logged.
                    LoginLogger loginLogger = LoggerProvider.INSTANCE.getLogger(hostActivity);
                    if (loginLogger != null) {
                        String eventName = loginRequest.foaLogin ? "foa_mobile_login_start" : "fb_mobile_login_start";
                        if (!safety.CrashShield.isCrashing(loginLogger)) {
                            try {
                                ScheduledExecutorService scheduledExecutorService = LoginLogger.executor;
                                Bundle eventBundle = LoggerProvider.newBundle(loginRequest.authId);
                                try {
                                    JSONObject jSONObject = new JSONObject();
                                    jSONObject.put("login_behavior", "NATIVE_WITH_FALLBACK");
                                    jSONObject.put("request_code", app.sdk.RequestCode.Login.value());
                                    jSONObject.put("permissions", TextUtils.join(",", loginRequest.requestedPermissions));
                                    jSONObject.put("default_audience", login.Audience.FRIENDS.toString());
                                    jSONObject.put("isReauthorize", loginRequest.rerequest);
                                    String facebookVersion = loginLogger.facebookVersion;
                                    if (facebookVersion != null) {
                                        jSONObject.put("facebookVersion", facebookVersion);
                                    }
                                    TargetApp targetApp = TargetApp.FACEBOOK;
                                    if (targetApp != null) {
                                        jSONObject.put("target_app", targetApp.value);
                                    }
                                    eventBundle.putString("6_extras", jSONObject.toString());
                                } catch (JSONException unused2) {
                                }
                                loginLogger.eventLogger.logEvent(eventName, eventBundle);
                            } catch (Throwable th2) {
                                safety.CrashShield.handle(th2, loginLogger);
                            }
                        }
                    }
                    io.sentry.hints.SyncLock registryLock = app.sdk.CallbackRegistry.lock;
                    app.sdk.RequestCode requestCode = app.sdk.RequestCode.Login;
                    int code = requestCode.value();
                    ActivityResultCallback resultCallback = new ActivityResultCallback(controller);
                    // The login request code is registered under the registry lock only if it has
                    // no callback yet, so the first registered callback is kept on later logins.
                    synchronized (registryLock) {
                        HashMap registered = app.sdk.CallbackRegistry.callbacks;
                        if (!registered.containsKey(Integer.valueOf(code))) {
                            registered.put(Integer.valueOf(code), resultCallback);
                        }
                    }
                    Intent intent = new Intent();
                    intent.setClass(social.SdkSettings.getApplicationContext(), FacebookActivity.class);
                    intent.setAction(loginRequest.loginBehavior.toString());
                    Bundle bundle2 = new Bundle();
                    bundle2.putParcelable("request", loginRequest);
                    intent.putExtra("com.facebook.LoginFragment:Request", bundle2);
                    // If no activity resolves for the intent, the failure is logged as an ERROR
                    // completion with the request and then thrown to the caller.
                    if (!(social.SdkSettings.getApplicationContext().getPackageManager().resolveActivity(intent, 0) != null)) {
                        SdkException sdkException = new SdkException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
                        LoginController.logCompleteLogin(hostActivity, LoginResultCode.ERROR, null, sdkException, false, loginRequest);
                        throw sdkException;
                    }
                    try {
                        hostActivity.startActivityForResult(intent, requestCode.value());
                        break;
                    } catch (ActivityNotFoundException unused3) {
                        SdkException sdkException2 = new SdkException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
                        LoginController.logCompleteLogin(hostActivity, LoginResultCode.ERROR, null, sdkException2, false, loginRequest);
                        throw sdkException2;
                    }
                }
                case "logOut": {
                    LoginController controller = LoginController.getInstance();
                    Date date = social.SessionToken.DEFAULT_DATE;
                    // Clears the current token, the auth token and the profile. It then turns off
                    // express login, so later expressLogIn calls reply Cancel, and finally answers
                    // success with null.
                    social.TokenStore.Companion.getInstance().setCurrentToken(null, true);
                    auth.AuthTokens.setCurrent(null);
                    app.core.ProfileStore.companion.getProfileStore().setCurrent(null, true);
                    SharedPreferences.Editor editor = controller.preferences.edit();
                    editor.putBoolean("express_login_allowed", false);
                    editor.apply();
                    ((replies.ReplyResult) result).success(null);
                    break;
                }
                default:
                    ((replies.ReplyResult) result).notImplemented();
                    break;
            }
        }
    }

    public BitmapRegionDecoder acquireDecoder() {
        ((Semaphore) this.primary).acquireUninterruptibly();
        synchronized (this) {
            Iterator it = ((ConcurrentHashMap) this.secondary).entrySet().iterator();
            // The first entry marked free is set in use and returned. If none is free even though
            // a permit was taken, null is returned.
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                if (!((Boolean) entry.getValue()).booleanValue()) {
                    entry.setValue(Boolean.TRUE);
                    return (BitmapRegionDecoder) entry.getKey();
                }
            }
            return null;
        }
    }

    public KeyParameters buildKey() throws GeneralSecurityException {
        // Needs the key size from setKeySize in primary and a variant in secondary. Whichever is
        // missing is named in the GeneralSecurityException.
        Integer num = (Integer) this.primary;
        if (num == null) {
            throw new GeneralSecurityException("Key size is not set");
        }
        keys.Variant variant = (keys.Variant) this.secondary;
        if (variant == null) {
            throw new GeneralSecurityException("Variant is not set");
        }
        return new KeyParameters(num.intValue(), variant);
    }

    @Override
    public media.codec.AsyncAdapterOwner createCodec(media.codec.Configuration configuration) throws IOException {
        String str = configuration.codecInfo.name;
        media.codec.AsyncAdapterOwner adapter = null;
        MediaCodec mediaCodec = null;
        try {
            String strValueOf = String.valueOf(str);
            // Opens a trace section named createCodec: followed by the codec name.
            tracing.Trace.begin(strValueOf.length() != 0 ? "createCodec:".concat(strValueOf) : new String("createCodec:"));
            mediaCodec = MediaCodec.createByCodecName(str);
            // The adapter gets one HandlerThread from each supplier built by the int constructor,
            // primary's first.
            adapter = new media.codec.AsyncAdapterOwner(mediaCodec, (HandlerThread) ((media.codec.HandlerThreadSupplier) this.primary).get(), (HandlerThread) ((media.codec.HandlerThreadSupplier) this.secondary).get());
            tracing.Trace.end();
            media.codec.AsyncAdapterOwner.configure(adapter, configuration.format, configuration.surface, configuration.crypto);
            return adapter;
        } catch (Exception e) {
            if (adapter == null) {
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
            } else {
                adapter.release();
            }
            throw e;
        }
    }

    public void createIntent() {
        // Creates the intent with its fixed action only once. Later calls keep the Intent already
        // stored in secondary.
        if (((Intent) this.secondary) == null) {
            Log.d("c", "intent is not created");
        }
        if (((Intent) this.secondary) == null) {
            if (!TextUtils.isEmpty("com.luck.picture.lib.action.delete_preview_position")) {
                this.secondary = new Intent("com.luck.picture.lib.action.delete_preview_position");
            }
            Log.d("c", "intent created with action");
        }
    }

    public void dispatchListener(decodestats.DecoderCounters event) {
        synchronized (event) {
        }
        // Posts task 23 with the counters to the Handler in primary. When no Handler is set, the
        // event is dropped.
        Handler handler = (Handler) this.primary;
        if (handler != null) {
            handler.post(new PostedTask(this, event, 23));
        }
    }

    public File getInstallationFile() {
        // Double-checked lazy creation. The file name embeds the app instance's persistence key,
        // and checkNotDeleted runs before the files directory is read.
        if (((File) this.primary) == null) {
            synchronized (this) {
                if (((File) this.primary) == null) {
                    firebaseapp.AppInstance appInstance = (firebaseapp.AppInstance) this.secondary;
                    appInstance.checkNotDeleted();
                    this.primary = new File(appInstance.context.getFilesDir(), "PersistedInstallation." + ((firebaseapp.AppInstance) this.secondary).getPersistenceKey() + ".json");
                }
            }
        }
        return (File) this.primary;
    }

    /**
     * Writes to a temp file in the files directory then renames it over the real file, so readers
     * see either the old or the new content. JSON and IO errors are swallowed, the temp file is
     * removed and the old file stays.
     */
    public void saveInstallation(install.InstallationEntry entry) {
        File fileCreateTempFile = null;
        FileOutputStream fileOutputStream;
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("Fid", entry.fid);
            // The status is stored as its ordinal number, which readInstallation maps back through
            // the same enum helper.
            jSONObject.put("Status", enums.EnumInts.ordinal(entry.status));
            jSONObject.put("AuthToken", entry.authToken);
            jSONObject.put("RefreshToken", entry.refreshToken);
            jSONObject.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs);
            jSONObject.put("ExpiresInSecs", entry.expiresInSecs);
            jSONObject.put("FisError", entry.fisError);
            firebaseapp.AppInstance appInstance = (firebaseapp.AppInstance) this.secondary;
            appInstance.checkNotDeleted();
            // The temp file is created in the same files directory as the target, so renameTo
            // moves it within one directory.
            fileCreateTempFile = File.createTempFile("PersistedInstallation", "tmp", appInstance.context.getFilesDir());
            fileOutputStream = new FileOutputStream(fileCreateTempFile);
            try {
                fileOutputStream.write(jSONObject.toString().getBytes("UTF-8"));
            } finally {
                // The stream is closed before the rename, so all bytes are flushed to the temp
                // file before it replaces the real one.
                fileOutputStream.close();
            }
            // A failed rename is turned into an IOException, so the catch below deletes the temp
            // file.
            if (!fileCreateTempFile.renameTo(getInstallationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException e) {
            if (fileCreateTempFile != null) {
                fileCreateTempFile.delete();
            }
        }
    }

    public install.InstallationEntry readInstallation() {
        JSONObject jSONObject;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Reads the whole file in 16384-byte chunks into memory.
        byte[] bArr = new byte[16384];
        try {
            FileInputStream fileInputStream = new FileInputStream(getInstallationFile());
            try {
                while (true) {
                    int i = fileInputStream.read(bArr, 0, 16384);
                    if (i < 0) {
                        break;
                    }
                    byteArrayOutputStream.write(bArr, 0, i);
                }
                jSONObject = new JSONObject(byteArrayOutputStream.toString());
                fileInputStream.close();
            } catch (Throwable th) {
                try {
                    fileInputStream.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
        } catch (IOException | JSONException e) {
            jSONObject = new JSONObject();
        }
        String strOptString = jSONObject.optString("Fid", null);
        int iOptInt = jSONObject.optInt("Status", 0);
        String strOptString2 = jSONObject.optString("AuthToken", null);
        String strOptString3 = jSONObject.optString("RefreshToken", null);
        long jOptLong = jSONObject.optLong("TokenCreationEpochInSecs", 0L);
        long jOptLong2 = jSONObject.optLong("ExpiresInSecs", 0L);
        String strOptString4 = jSONObject.optString("FisError", null);
        // The stored status number indexes the array of five values. A number outside 0 to 4
        // throws ArrayIndexOutOfBoundsException, and a value that maps to 0 throws a
        // NullPointerException.
        int status = enums.EnumInts.valuesOf(5)[iOptInt];
        if (status == 0) {
            throw new NullPointerException("Null registrationStatus");
        }
        String missing;
        if (status == 0) {
            missing = " registrationStatus";
        } else {
            missing = "";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new install.InstallationEntry(strOptString, status, strOptString2, strOptString3, jOptLong2, jOptLong, strOptString4);
    }

    @Override
    public void handleMessage(ByteBuffer byteBuffer, final messaging.BinaryReply binaryReply) {
        channel.MethodChannel methodChannel = (channel.MethodChannel) this.secondary;
        // The channel codec decodes the call, and the handler in primary answers through a
        // ReplyResult with code 1 that wraps the binary reply.
        final channel.MethodCall call = methodChannel.codec.decodeCall(byteBuffer);
        try {
            ((MethodCallHandler) this.primary).onMethodCall(call, new replies.ReplyResult(this, binaryReply, 1));
        } catch (RuntimeException e) {
            Log.e("MethodChannel#" + methodChannel.name, "Failed to handle method call", e);
            binaryReply.reply(methodChannel.codec.encodeError(e.getMessage(), Log.getStackTraceString(e)));
        }
    }

    public void setKeySize(int i) throws InvalidAlgorithmParameterException {
        // Sizes are in bytes, and only 16 and 32 are accepted. Example: 24 is rejected and primary
        // keeps its old value.
        if (i != 16 && i != 32) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", Integer.valueOf(i)));
        }
        this.primary = Integer.valueOf(i);
    }

    @Override
    public Object fetchWithFilters(Uri uri, parser.DataStream dataStream) throws IOException {
        // Delegates parsing to the parser in primary. A non-empty list in secondary makes the
        // method return the manifest's copy for that list; a null or empty list returns the parsed
        // manifest itself.
        manifest.Manifest parsed = (manifest.Manifest) ((ManifestParser) this.primary).fetchWithFilters(uri, dataStream);
        List list = (List) this.secondary;
        return (list == null || list.isEmpty()) ? parsed : parsed.copy(list);
    }

    /**
     * Stores the arguments in order: the first object in primary, the second in secondary. The
     * boolean is ignored.
     */
    public DispatchingHandler(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * The order is reversed compared with the four-argument constructor: the first object goes to
     * secondary and the second to primary.
     */
    public DispatchingHandler(Object obj, Object obj2, int i) {
        this.kind = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    public DispatchingHandler(ILogger iLogger) {
        this.kind = 0;
        // The class loader is null when the class was loaded by the bootstrap loader, and the
        // system loader is then used instead.
        ClassLoader classLoader = DispatchingHandler.class.getClassLoader();
        this.primary = iLogger;
        this.secondary = classLoader == null ? ClassLoader.getSystemClassLoader() : classLoader;
    }

    public DispatchingHandler(stacktrace.TrimmingStrategy[] strategies) {
        this.kind = 10;
        // The strategy array must not be empty, because trimStackTrace reads strategies[0]
        // whenever an array exceeds 1024 frames.
        this.primary = strategies;
        this.secondary = new trimming.ConfigHolder();
    }

    public DispatchingHandler(PigeonRegistrar pigeonRegistrar) {
        this.kind = 14;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pigeonRegistrar, "pigeonRegistrar");
        this.primary = pigeonRegistrar;
        // The registrar is null-checked and stored, with an empty HashMap in secondary.
        this.secondary = new HashMap();
    }

    public DispatchingHandler(nodes.ResultHolder resultHolder) {
        this.kind = 20;
        // Secondary stays null, so onMethodCall on this instance returns without replying until a
        // host activity is set.
        this.primary = resultHolder;
    }

    public DispatchingHandler(String str) {
        this.kind = 6;
        // Keeps the device quirk, which may be null, and a named value built from str.
        this.primary = (ExtraSupportedOutputSizeQuirk) quirks.DeviceQuirks.INSTANCE.get(ExtraSupportedOutputSizeQuirk.class);
        this.secondary = new strings.NamedValue(str, 1);
    }

    /**
     * The byte argument is ignored. Kind 17 gets a lock and an insertion-ordered map, and kind 27
     * gets the fair zero-permit semaphore and the concurrent map used by the decoder pool.
     */
    public DispatchingHandler(int i, byte b) {
        this.kind = i;
        switch (i) {
            case 17:
                this.primary = new ReentrantLock();
                this.secondary = new LinkedHashMap();
                break;
            case 27:
                this.primary = new Semaphore(0, true);
                this.secondary = new ConcurrentHashMap();
                break;
            default:
                // Every other kind gets live data and a HashMap, which is the map type addListener
                // and removeListener cast secondary to.
                this.primary = new androidx.lifecycle.MutableLiveData();
                this.secondary = new HashMap();
                break;
        }
    }

    public DispatchingHandler(DeviceClient deviceClient, int i) {
        this.kind = i;
        switch (i) {
            // Kind 4 sets up the platform-views channel with the standard codec. Every other kind
            // sets up the localization channel with the JSON codec. The channel is stored in
            // primary before its handler, which refers back to this instance, is attached.
            case 4: {
                platformviews.ViewsHandler viewsHandler = new platformviews.ViewsHandler(6, this);
                channel.MethodChannel methodChannel = new channel.MethodChannel(deviceClient, "flutter/platform_views", StandardCodec.INSTANCE, null);
                this.primary = methodChannel;
                methodChannel.setHandler(viewsHandler);
                break;
            }
            default: {
                nodes.ResultHolder localizationHandler = new nodes.ResultHolder(2, this);
                channel.MethodChannel methodChannel2 = new channel.MethodChannel(deviceClient, "flutter/localization", channel.JsonCodec.INSTANCE, null);
                this.primary = methodChannel2;
                methodChannel2.setHandler(localizationHandler);
                break;
            }
        }
    }

    public DispatchingHandler(int i) {
        // The kind is always 7 whatever i is. The value of i goes to both thread suppliers, which
        // differ only by their second argument, 0 and 1.
        this.kind = 7;
        media.codec.HandlerThreadSupplier callbackThreads = new media.codec.HandlerThreadSupplier(i, 0);
        media.codec.HandlerThreadSupplier queueingThreads = new media.codec.HandlerThreadSupplier(i, 1);
        this.primary = callbackThreads;
        this.secondary = queueingThreads;
    }

    public DispatchingHandler(firebaseapp.AppInstance appInstance) {
        // Primary stays null until getInstallationFile creates the file handle.
        this.kind = 22;
        this.secondary = appInstance;
    }

    public DispatchingHandler(EditText editText) {
        this.kind = 23;
        this.primary = editText;
        // The watcher is kept in secondary and attached to the field immediately.
        emoji.EmojiWatcher watcher = new emoji.EmojiWatcher(editText);
        this.secondary = watcher;
        editText.addTextChangedListener(watcher);
        // The shared editable factory is created at most once, using double-checked locking on its
        // lock. A failed reflective lookup of the change-watcher class is ignored and leaves
        // watcherClass unset.
        if (emoji.EditableFactory.instance == null) {
            synchronized (emoji.EditableFactory.LOCK) {
                if (emoji.EditableFactory.instance == null) {
                    emoji.EditableFactory factory = new emoji.EditableFactory();
                    try {
                        emoji.EditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, emoji.EditableFactory.class.getClassLoader());
                    } catch (Throwable unused) {
                    }
                    emoji.EditableFactory.instance = factory;
                }
            }
        }
        // Every field set up this way uses the same factory instance.
        editText.setEditableFactory(emoji.EditableFactory.instance);
    }
}
