/*
 * Bundles several unrelated callback roles in one class: each constructor fills the four untyped
 * fields X, Y, Z and b0 for one role, and each method casts them to the types it needs. A method
 * therefore works only on an instance built by the matching constructor. For network status the
 * fields hold a Context, an ILogger, a BuildInfoProvider and a map from observers to their
 * callbacks. For the auth call they hold an Account, a scope string, a Bundle and a Context. For
 * camera zoom they hold the characteristics, the crop region, a pending Completer and the region
 * it waits for. Action-mode and media-event forwarding each use their own set.
 */
package io.sentry;

import android.accounts.Account;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import app.media.core.LoadInfo;
import app.media.core.MediaLoadInfo;
import app.media.core.SourceEventDispatcher;
import app.media.core.SourceEventListener;
import app.media.core.WindowPosition;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import accountauth.AuthResults;
import accountauth.MediaEventListener;
import actionmode.ActionModeCallback;
import actionmode.ActionModeWrapper;
import actionmode.Cancelable;
import binding.CameraCaptureListener;
import camera.ZoomException;
import cameracontrol.CameraControl;
import camerainfo.CameraCharacteristicsHolder;
import captureconfig.CaptureRequestBuilder;
import collection.CallbackList;
import collection.ParameterMap;
import collection.SimpleArrayMap;
import completer.Completer;
import ipc.BinderProxy;
import media.MediaSourceState;
import menu.MenuBuilder;
import menu.MenuItemWrapper;
import menu.MenuWrapper;
import menuitem.MenuItemImpl;
import permission.PermissionHelper;
import playlist.CameraContext;
import session.CameraSession;
import util.AndroidUtil;

// Shared holder for several unrelated callbacks; each constructor decides what the four fields hold.
public final class MultiCallbackHolder implements IConnectionStatusProvider, SourceEventListener, CameraCaptureListener, MediaEventListener,
        ActionModeCallback, CameraControl {
    /**
     * Final and set once by whichever constructor ran; methods cast it to the type their role
     * expects.
     */
    public final Object X;
    /**
     * Y, Z and b0 are not final: the zoom methods and maybeUpdateEventDispatcher replace them
     * after construction.
     */
    public Object Y;
    public Object Z;
    public Object b0;

    /**
     * Role for callService: the account, scope and bundle are marshalled into the request, and the
     * context is used to build the result.
     */
    public MultiCallbackHolder(Account account, String scope, Bundle bundle, Context context) {
        X = account;
        Y = scope;
        Z = bundle;
        b0 = context;
    }

    /**
     * Looks the service up by the name "connectivity". When that yields null it logs at INFO and
     * returns null, so each caller here checks for null before use.
     */
    public static ConnectivityManager getConnectivityManager(Context context, ILogger logger) {
        ConnectivityManager systemService = (ConnectivityManager) context.getSystemService("connectivity");
        if (systemService == null) {
            logger.logFormatted(SentryLevel.INFO, "ConnectivityManager is null and cannot check network status");
        }
        return systemService;
    }

    /**
     * Returns true only when the SDK level is N or higher, a manager exists, ACCESS_NETWORK_STATE
     * is granted and registration does not throw. Each failing step logs and returns false.
     */
    public static boolean registerNetworkCallback(Context context, ILogger logger, io.sentry.android.core.BuildInfoProvider provider,
            ConnectivityManager.NetworkCallback callback) {
        provider.getClass();
        // registerDefaultNetworkCallback exists only from API 24 (N), so older devices stop here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            logger.logFormatted(SentryLevel.DEBUG, "NetworkCallbacks need Android N+.");
            return false;
        }
        ConnectivityManager manager = getConnectivityManager(context, logger);
        if (manager == null) {
            return false;
        }
        if (!PermissionHelper.hasNetworkStatePermission(context)) {
            logger.logFormatted(SentryLevel.INFO, "No permission (ACCESS_NETWORK_STATE) to check network status.");
            return false;
        }
        try {
            manager.registerDefaultNetworkCallback(callback);
            return true;
        } catch (Throwable e) {
            logger.logThrowable(SentryLevel.WARNING, "registerDefaultNetworkCallback failed", e);
            return false;
        }
    }

    @Override
    public void onLoadError(int i, WindowPosition periodId, LoadInfo loadInfo, MediaLoadInfo loadData, IOException e,
            boolean canceled) {
        // Forwards if maybeUpdateEventDispatcher accepts the period; it may set Y to a dispatcher for the
        // resolved index.
        if (maybeUpdateEventDispatcher(i, periodId)) {
            ((SourceEventDispatcher) Y).loadError(loadInfo, loadData, e, canceled);
        }
    }

    /**
     * Uses the in-process implementation when queryLocalInterface returns one, and otherwise wraps
     * the binder in a proxy for the named interface.
     */
    @Override
    public Object callService(IBinder binder) throws RemoteException, IOException {
        int marker = com.google.android.gms.internal.auth.E_2.g;
        com.google.android.gms.internal.auth.AuthManagerService service;
        if (binder == null) {
            service = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.auth.IAuthManagerService");
            service = localInterface instanceof com.google.android.gms.internal.auth.AuthManagerService
                    ? (com.google.android.gms.internal.auth.AuthManagerService) localInterface
                    : new com.google.android.gms.internal.auth.AuthManagerServiceProxy(binder,
                    "com.google.android.auth.IAuthManagerService", 2);
        }
        BinderProxy proxy = (com.google.android.gms.internal.auth.AuthManagerServiceProxy) service;
        proxy.getClass();
        // The interface token, account, scope and bundle are written in this order, and the
        // service side reads them in the same order.
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(proxy.descriptor);
        com.google.android.gms.internal.auth.ParcelHelper.writeTypedObject(data, (Account) X);
        data.writeString((String) Y);
        com.google.android.gms.internal.auth.ParcelHelper.writeTypedObject(data, (Bundle) Z);
        Parcel reply = proxy.transact(data, 5);
        // The reply bundle is read before the parcel is recycled, because recycling returns the
        // parcel to the pool.
        Bundle bundle = (Bundle) com.google.android.gms.internal.auth.ParcelHelper.readTypedObject(reply, Bundle.CREATOR);
        reply.recycle();
        // A null reply bundle becomes an IOException, so a non-null return always comes from
        // AuthResults.fromBundle with the stored context.
        if (bundle == null) {
            throw new IOException("Service call returned null");
        }
        return AuthResults.fromBundle((Context) b0, bundle);
    }

    @Override
    public void onLoadCompleted(int i, WindowPosition periodId, LoadInfo loadInfo, MediaLoadInfo loadData) {
        if (maybeUpdateEventDispatcher(i, periodId)) {
            ((SourceEventDispatcher) Y).loadCompleted(loadInfo, loadData);
        }
    }

    /**
     * The action mode is first mapped to its cached wrapper by getActionModeWrapper, then passed
     * to the wrapped platform callback.
     */
    @Override
    public void onDestroyActionMode(Cancelable mode) {
        ActionModeWrapper wrapper = getActionModeWrapper(mode);
        ((ActionMode.Callback) X).onDestroyActionMode(wrapper);
    }

    @Override
    public void onLoadCanceled(int i, WindowPosition periodId, LoadInfo loadInfo, MediaLoadInfo loadData) {
        if (maybeUpdateEventDispatcher(i, periodId)) {
            ((SourceEventDispatcher) Y).loadCanceled(loadInfo, loadData);
        }
    }

    /**
     * Completes the pending zoom only when this capture request's crop region equals b0, the
     * region set by setZoomRatio. It then clears Z and b0 so later results cannot complete it
     * again. A result with no request, or with a different region, leaves the completer pending.
     */
    @Override
    public void onCaptureResult(TotalCaptureResult result) {
        if ((Completer) Z != null) {
            CaptureRequest request = result.getRequest();
            Rect rect = request == null ? null : request.get(CaptureRequest.SCALER_CROP_REGION);
            Rect pendingRegion = (Rect) b0;
            if (pendingRegion != null && pendingRegion.equals(rect)) {
                ((Completer) Z).set(null);
                Z = null;
                b0 = null;
            }
        }
    }

    /**
     * Result: UNKNOWN when there is no manager or a lookup throws, NO_PERMISSION without
     * ACCESS_NETWORK_STATE, DISCONNECTED when there is no active network or it is not connected,
     * and CONNECTED otherwise.
     */
    @Override
    public ConnectionStatus getConnectionStatus() {
        Context context = (Context) X;
        ILogger logger = (ILogger) Y;
        ConnectivityManager manager = getConnectivityManager(context, logger);
        if (manager == null) {
            return ConnectionStatus.UNKNOWN;
        }
        ConnectionStatus status;
        if (!PermissionHelper.hasNetworkStatePermission(context)) {
            logger.logFormatted(SentryLevel.INFO, "No permission (ACCESS_NETWORK_STATE) to check network status.");
            status = ConnectionStatus.NO_PERMISSION;
        } else {
            try {
                NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
                if (activeNetworkInfo == null) {
                    logger.logFormatted(SentryLevel.INFO, "NetworkInfo is null, there's no active network.");
                    status = ConnectionStatus.DISCONNECTED;
                } else {
                    status = activeNetworkInfo.isConnected() ? ConnectionStatus.CONNECTED : ConnectionStatus.DISCONNECTED;
                }
            } catch (Throwable e) {
                logger.logThrowable(SentryLevel.WARNING, "Could not retrieve Connection Status", e);
                status = ConnectionStatus.UNKNOWN;
            }
        }
        return status;
    }

    /**
     * The callback is stored per observer first, so removeConnectionStatusObserver finds it. The entry
     * stays even when registration fails. A second call for the same observer replaces the stored
     * callback.
     */
    @Override
    public boolean addConnectionStatusObserver(IConnectionStatusObserver observer) {
        io.sentry.android.core.BuildInfoProvider provider = (io.sentry.android.core.BuildInfoProvider) Z;
        provider.getClass();
        io.sentry.android.core.internal.util.ConnectionStatusCallback callback = new io.sentry.android.core.internal.util.ConnectionStatusCallback(this, observer);
        ((HashMap) b0).put(observer, callback);
        // The return value is the registration result; the callback stays stored in b0 whether or
        // not registration succeeds.
        return registerNetworkCallback((Context) X, (ILogger) Y, provider, callback);
    }

    /**
     * Menu wrappers are cached in b0 keyed by the builder, so a builder seen in onCreateActionMode
     * gets the same wrapper here.
     */
    @Override
    public boolean onPrepareActionMode(Cancelable mode, MenuBuilder builder) {
        ActionModeWrapper wrapper = getActionModeWrapper(mode);
        SimpleArrayMap menus = (SimpleArrayMap) b0;
        Menu wrappedMenu = (Menu) menus.getOrDefault(builder, null);
        if (wrappedMenu == null) {
            wrappedMenu = new MenuWrapper((Context) Y, builder);
            menus.put(builder, wrappedMenu);
        }
        return ((ActionMode.Callback) X).onPrepareActionMode(wrapper, wrappedMenu);
    }

    @Override
    public void onUpstreamDiscarded(int i, WindowPosition periodId, MediaLoadInfo loadData) {
        // Upstream-discarded events reach the dispatcher only for periods that
        // maybeUpdateEventDispatcher accepts.
        if (maybeUpdateEventDispatcher(i, periodId)) {
            ((SourceEventDispatcher) Y).upstreamDiscarded(loadData);
        }
    }

    /**
     * Centres a crop of the active array scaled by 1/ratio. For example, a 4000x3000 array at
     * ratio 2 gives a 2000x1500 crop with left 1000 and top 750, so the region is (1000, 750,
     * 3000, 2250).
     */
    @Override
    public void setZoomRatio(float ratio, Completer completer) {
        Rect rect = ((CameraCharacteristicsHolder) X).get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        rect.getClass();
        float cropWidth = rect.width() / ratio;
        float cropHeight = rect.height() / ratio;
        float left = (rect.width() - cropWidth) / 2.0F;
        float top = (rect.height() - cropHeight) / 2.0F;
        // The int casts truncate toward zero, so fractional edges are dropped.
        Y = new Rect((int) left, (int) top, (int) (left + cropWidth), (int) (top + cropHeight));
        Completer previous = (Completer) Z;
        // Only one zoom can be pending: the earlier completer fails with ZoomException before the
        // new one replaces it.
        if (previous != null) {
            previous.setException(new ZoomException("There is a new zoomRatio being set"));
        }
        // b0 holds the region that onCaptureResult compares against capture results.
        b0 = (Rect) Y;
        // The stored completer is later completed by onCaptureResult, or failed by the next
        // setZoomRatio or by resetZoom.
        Z = completer;
    }

    @Override
    public void onMediaDataReported(int i, WindowPosition periodId, MediaLoadInfo loadData) {
        // Media data reports are forwarded as downstreamFormatChanged on the dispatcher chosen for
        // this window and period.
        if (maybeUpdateEventDispatcher(i, periodId)) {
            ((SourceEventDispatcher) Y).downstreamFormatChanged(loadData);
        }
    }

    /**
     * Returns "ethernet", "wifi", "cellular" or null. When several transports are present,
     * ethernet wins over wifi, and wifi wins over cellular.
     */
    @Override
    public String getConnectionType() {
        io.sentry.android.core.BuildInfoProvider provider = (io.sentry.android.core.BuildInfoProvider) Z;
        Context context = (Context) X;
        ILogger logger = (ILogger) Y;
        ConnectivityManager manager = getConnectivityManager(context, logger);
        String type = null;
        if (manager != null) {
            boolean permitted = PermissionHelper.hasNetworkStatePermission(context);
            boolean ethernet = false;
            if (!permitted) {
                logger.logFormatted(SentryLevel.INFO, "No permission (ACCESS_NETWORK_STATE) to check network status.");
            } else {
                try {
                    provider.getClass();
                    int sdk = Build.VERSION.SDK_INT;
                    // Starts as true so that on the legacy path a mobile network (type 0), the
                    // only branch that does not assign cellular, is reported as "cellular".
                    boolean cellular = true;
                    boolean wifi;
                    // getActiveNetwork and getNetworkCapabilities need API 23; older devices use
                    // the legacy NetworkInfo type.
                    if (sdk >= 23) {
                        Network activeNetwork = manager.getActiveNetwork();
                        if (activeNetwork == null) {
                            logger.logFormatted(SentryLevel.INFO, "Network is null and cannot check network status");
                            // Returns early with type still null, so no network means a null
                            // result.
                            return type;
                        }
                        NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(activeNetwork);
                        if (networkCapabilities == null) {
                            logger.logFormatted(SentryLevel.INFO, "NetworkCapabilities is null and cannot check network type");
                            return type;
                        }
                        // Transports: 3 = ethernet, 1 = wifi, 0 = cellular.
                        ethernet = networkCapabilities.hasTransport(3);
                        wifi = networkCapabilities.hasTransport(1);
                        cellular = networkCapabilities.hasTransport(0);
                    } else {
                        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
                        if (activeNetworkInfo == null) {
                            logger.logFormatted(SentryLevel.INFO, "NetworkInfo is null, there's no active network.");
                            return type;
                        }
                        // Legacy types: 0 = mobile, 1 = wifi, 9 = ethernet.
                        int networkType = activeNetworkInfo.getType();
                        // Trace: type 9 sets ethernet and clears wifi and cellular, giving
                        // "ethernet"; type 1 gives "wifi"; any other non-zero type clears all
                        // three flags and returns null.
                        if (networkType != 0) {
                            if (networkType != 1) {
                                if (networkType != 9) {
                                    wifi = false;
                                } else {
                                    wifi = false;
                                    ethernet = true;
                                }
                            } else {
                                wifi = true;
                            }
                            cellular = false;
                        } else {
                            wifi = false;
                        }
                    }
                    if (ethernet) {
                        type = "ethernet";
                    } else if (wifi) {
                        type = "wifi";
                    } else if (cellular) {
                        type = "cellular";
                    }
                } catch (Throwable e) {
                    // Any failure is logged at ERROR and leaves type null.
                    logger.logThrowable(SentryLevel.ERROR, "Failed to retrieve network info", e);
                }
            }
        }
        return type;
    }

    /**
     * Returns the crop set by setZoomRatio, or the full active array when no zoom is set or after
     * resetZoom.
     */
    @Override
    public Rect getCropSensorRegion() {
        Rect rect = (Rect) Y;
        if (rect == null) {
            rect = ((CameraCharacteristicsHolder) X).get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            rect.getClass();
        }
        return rect;
    }

    /**
     * Clamps to at least 1.0, so a missing or below-one maximum matches getMinZoom and leaves no
     * zoom range.
     */
    @Override
    public float getMaxZoom() {
        Float maxZoom = ((CameraCharacteristicsHolder) X).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (maxZoom == null) {
            return 1.0F;
        }
        if (maxZoom < 1.0F) {
            return 1.0F;
        }
        return maxZoom;
    }

    /**
     * Adds the crop option only while a zoom region is set; after resetZoom requests carry no
     * crop.
     */
    @Override
    public void addRequestOption(CaptureRequestBuilder builder) {
        Rect rect = (Rect) Y;
        if (rect != null) {
            builder.setOption(CaptureRequest.SCALER_CROP_REGION, rect);
        }
    }

    /**
     * Unlike menus, the item wrapper is built fresh on each click, and the item must be a
     * MenuItemImpl for the cast to succeed.
     */
    @Override
    public boolean onActionItemClicked(Cancelable mode, MenuItem item) {
        ActionModeWrapper wrapper = getActionModeWrapper(mode);
        MenuItemWrapper itemWrapper = new MenuItemWrapper((Context) Y, (MenuItemImpl) item);
        return ((ActionMode.Callback) X).onActionItemClicked(wrapper, itemWrapper);
    }

    /**
     * The mapping is removed before unregistering, so it is gone even if unregistering fails. An
     * observer that was never added is a no-op.
     */
    @Override
    public void removeConnectionStatusObserver(IConnectionStatusObserver observer) {
        ConnectivityManager.NetworkCallback callback = (ConnectivityManager.NetworkCallback) ((HashMap) b0).remove(observer);
        if (callback != null) {
            ((io.sentry.android.core.BuildInfoProvider) Z).getClass();
            Context context = (Context) X;
            ILogger logger = (ILogger) Y;
            ConnectivityManager manager = getConnectivityManager(context, logger);
            if (manager != null) {
                try {
                    manager.unregisterNetworkCallback(callback);
                } catch (Throwable e) {
                    logger.logThrowable(SentryLevel.WARNING, "unregisterNetworkCallback failed", e);
                }
            }
        }
    }

    @Override
    public float getMinZoom() {
        return 1.0F;
    }

    /**
     * Clears the crop and the awaited region, and fails any pending completer so its waiter does
     * not hang.
     */
    @Override
    public void resetZoom() {
        b0 = null;
        Y = null;
        Completer completer = (Completer) Z;
        if (completer != null) {
            completer.setException(new ZoomException("Camera is not active."));
            Z = null;
        }
    }

    /**
     * Compares modes by identity with a linear scan and appends a new wrapper when none matches.
     * Each mode therefore gets one wrapper that is reused across every callback for it.
     */
    public ActionModeWrapper getActionModeWrapper(Cancelable mode) {
        ArrayList list = (ArrayList) Z;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ActionModeWrapper wrapper = (ActionModeWrapper) list.get(i);
            if (wrapper != null && wrapper.mode == mode) {
                return wrapper;
            }
        }
        ActionModeWrapper wrapper = new ActionModeWrapper((Context) Y, mode);
        list.add(wrapper);
        return wrapper;
    }

    /**
     * Returns false when a non-null periodId has no positionUs match in cameraContext.periodIds. A
     * null periodId passes with a null resolved id. The index is shifted by indexOffset, so i=2
     * with offset 3 gives 5.
     */
    public boolean maybeUpdateEventDispatcher(int i, WindowPosition periodId) {
        CameraContext cameraContext = (CameraContext) X;
        WindowPosition resolvedId = null;
        if (periodId != null) {
            for (int position = 0; position < cameraContext.periodIds.size(); position++) {
                // Periods are matched on positionUs only. The resolved id keeps the period but
                // replaces its uid with a pair of the context uid and the period uid.
                if (((WindowPosition) cameraContext.periodIds.get(position)).positionUs == periodId.positionUs) {
                    resolvedId = periodId.withUid(Pair.create(cameraContext.uid, periodId.uid));
                    break;
                }
            }
            if (resolvedId == null) {
                return false;
            }
        }
        int index = i + cameraContext.indexOffset;
        SourceEventDispatcher dispatcher = (SourceEventDispatcher) Y;
        int currentIndex = dispatcher.windowIndex;
        CameraSession session = (CameraSession) b0;
        // A new dispatcher is built only when the window index or resolved period changes, so
        // consecutive events for the same window reuse it. It takes its listeners from the
        // session's base dispatcher.
        if (currentIndex != index || !AndroidUtil.areEqual(dispatcher.periodId, resolvedId)) {
            SourceEventDispatcher baseDispatcher = session.eventDispatcher;
            Y = new SourceEventDispatcher(baseDispatcher.listeners, index, resolvedId, 0L);
        }
        MediaSourceState state = (MediaSourceState) Z;
        // The source state is replaced under the same rule, with listeners taken from the
        // session's base state.
        if (state.index != index || !AndroidUtil.areEqual(state.periodId, resolvedId)) {
            MediaSourceState baseState = session.sourceState;
            Z = new MediaSourceState((CopyOnWriteArrayList) baseState.listeners, index, resolvedId);
        }
        return true;
    }

    @Override
    public boolean onCreateActionMode(Cancelable mode, MenuBuilder builder) {
        ActionModeWrapper wrapper = getActionModeWrapper(mode);
        SimpleArrayMap menus = (SimpleArrayMap) b0;
        Menu wrappedMenu = (Menu) menus.getOrDefault(builder, null);
        if (wrappedMenu == null) {
            wrappedMenu = new MenuWrapper((Context) Y, builder);
            menus.put(builder, wrappedMenu);
        }
        return ((ActionMode.Callback) X).onCreateActionMode(wrapper, wrappedMenu);
    }

    @Override
    public void onLoadStarted(int i, WindowPosition periodId, LoadInfo loadInfo, MediaLoadInfo loadData) {
        if (maybeUpdateEventDispatcher(i, periodId)) {
            ((SourceEventDispatcher) Y).loadStarted(loadInfo, loadData);
        }
    }

    /**
     * Delegates with otherFlag FALSE and otherRate null, so Y is always false here.
     */
    public MultiCallbackHolder(Boolean flag, Double rate) {
        this(flag, rate, Boolean.FALSE, null);
    }

    /**
     * Starts every field as an empty container.
     */
    public MultiCallbackHolder() {
        X = new ParameterMap();
        Y = new SparseArray<>();
        Z = new CallbackList();
        b0 = new ParameterMap();
    }

    public MultiCallbackHolder(Boolean flag, Double rate, Boolean otherFlag, Double otherRate) {
        X = flag;
        Z = rate;
        // Unboxing makes a null flag or otherFlag throw NullPointerException; Y is true only when
        // both are true.
        Y = flag && otherFlag;
        b0 = otherRate;
    }

    /**
     * Role for network status. The application context is used when available, falling back to the
     * given context, and b0 maps each observer to its network callback.
     */
    public MultiCallbackHolder(Context context, ILogger logger, io.sentry.android.core.BuildInfoProvider provider) {
        Context applicationContext = context.getApplicationContext();
        X = applicationContext != null ? applicationContext : context;
        Y = logger;
        Z = provider;
        b0 = new HashMap<>();
    }

    /**
     * Role for zoom control: no crop region and no awaited region yet, and Z keeps its default of
     * null, so nothing is pending.
     */
    public MultiCallbackHolder(CameraCharacteristicsHolder characteristics) {
        Y = null;
        b0 = null;
        X = characteristics;
    }

    /**
     * Role for action-mode wrapping: Z holds the per-mode wrappers and b0 holds the per-builder
     * menu wrappers.
     */
    public MultiCallbackHolder(Context context, ActionMode.Callback callback) {
        Y = context;
        X = callback;
        Z = new ArrayList<>();
        b0 = new SimpleArrayMap();
    }

    public MultiCallbackHolder(CameraSession session, CameraContext cameraContext) {
        // Y, Z start as the session's dispatcher and state; maybeUpdateEventDispatcher swaps them per index.
        b0 = session;
        Y = session.eventDispatcher;
        Z = session.sourceState;
        X = cameraContext;
    }
}
