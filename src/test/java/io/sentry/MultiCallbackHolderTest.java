/*
 * Tests several unrelated behaviours of MultiCallbackHolder, each chosen by the constructor used:
 * a token call over a Binder, a connection status provider with observers, forwarding of media
 * source events, zoom crop computation, action mode callback wrapping, a sampling decision and a
 * holder of containers. Android classes are supplied by Robolectric, and shadows set permissions,
 * network capabilities and camera characteristics before the holder reads them. Each test builds
 * its own holder and checks only the values or side effects of the calls it makes.
 */
package io.sentry;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Pair;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import app.media.core.*;
import camerainfo.CameraCharacteristicsHolder;
import captureconfig.CaptureRequestBuilder;
import completer.Completer;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import media.MediaSourceState;
import menu.MenuBuilder;
import menuitem.MenuItemImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import playlist.CameraContext;
import session.CameraSession;

@RunWith(RobolectricTestRunner.class)
public class MultiCallbackHolderTest {
    /**
     * Robolectric application, used for permissions, system services and as the context passed to
     * holders.
     */
    final Application app = RuntimeEnvironment.getApplication();

    /** The token service stand-in: answers transaction 5 with a token made of the account, scope and code. */
    static Binder service(boolean answer) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws unless the caller wrote this interface token first, so
                // the call must write it before the account.
                data.enforceInterface("com.google.android.auth.IAuthManagerService");
                // A leading int of 0 means a null account; any other value is followed by the
                // parcelled Account.
                Account account = data.readInt() == 0 ? null : Account.CREATOR.createFromParcel(data);
                String scope = data.readString();
                reply.writeNoException();
                // With answer false the reply holds a 0 marker and no bundle, which the caller
                // must treat as a null result.
                if (!answer) {
                    reply.writeInt(0);
                    return true;
                }
                Bundle details = new Bundle();
                details.putString("token", account.name + "|" + scope + "|" + code);
                Bundle result = new Bundle();
                result.putBundle("tokenDetails", details);
                // The 1 marker says a bundle follows: result holds tokenDetails, which holds
                // token.
                reply.writeInt(1);
                result.writeToParcel(reply, 0);
                return true;
            }
        };
    }

    @Test
    public void tokenCallWritesAccountAndScopeAndReadsTheReply() throws Exception {
        Account account = new Account("a@b.c", "com.google");
        // The trailing 5 in the expected token shows callService sends transaction code 5.
        assertEquals("a@b.c|email|5", new MultiCallbackHolder(account, "email", new Bundle(), app).callService(service(true)));
        // The reply without a bundle surfaces as an IOException rather than a null token.
        IOException e = assertThrows(IOException.class, () -> new MultiCallbackHolder(account, "email", new Bundle(), app).callService(service(false)));
        assertEquals("Service call returned null", e.getMessage());
    }

    @Test
    public void connectionStatusAndTypeFollowPermissionAndTransport() {
        MultiCallbackHolder provider = new MultiCallbackHolder(app, NoOpLogger.INSTANCE, new io.sentry.android.core.BuildInfoProvider(NoOpLogger.INSTANCE));
        // ACCESS_NETWORK_STATE is not granted yet, so status is NO_PERMISSION and the type is
        // null.
        assertEquals(ConnectionStatus.NO_PERMISSION, provider.getConnectionStatus());
        assertNull(provider.getConnectionType());
        shadowOf(app).grantPermissions("android.permission.ACCESS_NETWORK_STATE");
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        // Cellular and wifi are both present; the expected "wifi" shows wifi is reported when both
        // are.
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        assertEquals(ConnectionStatus.CONNECTED, provider.getConnectionStatus());
        assertEquals("wifi", provider.getConnectionType());

        List<ConnectionStatus> seen = new ArrayList<>();
        // The observer records every status it receives.
        IConnectionStatusObserver observer = seen::add;
        // Adding the first observer registers a network callback with the connectivity manager,
        // which the next line fires.
        assertTrue(provider.addConnectionStatusObserver(observer));
        // Firing onLost on the registered callback delivers exactly one update, CONNECTED, while
        // the shadow still holds the wifi capabilities.
        shadowOf(cm).getNetworkCallbacks().iterator().next().onLost(cm.getActiveNetwork());
        assertEquals(List.of(ConnectionStatus.CONNECTED), seen);
        provider.removeConnectionStatusObserver(observer);
        // Removing the last observer unregisters the callback, leaving none.
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
    }

    /**
     * Records each source event as a string; start also records the period uid so the rewritten
     * period can be checked.
     */
    static class Recorder implements SourceEventListener {
        final List<String> events = new ArrayList<>();

        @Override public void onLoadStarted(int w, WindowPosition p, LoadInfo l, MediaLoadInfo m) { events.add("start " + w + " " + p.uid); }
        @Override public void onLoadCompleted(int w, WindowPosition p, LoadInfo l, MediaLoadInfo m) { events.add("done " + w); }
        @Override public void onLoadCanceled(int w, WindowPosition p, LoadInfo l, MediaLoadInfo m) { events.add("cancel " + w); }
        @Override public void onMediaDataReported(int w, WindowPosition p, MediaLoadInfo m) { events.add("format " + w); }
    }

    @Test
    public void sourceEventsAreForwardedWithShiftedIndexAndHolderPeriod() {
        Recorder recorder = new Recorder();
        // Dispatcher with window index 0 and no period, holding the recorder as its only listener.
        SourceEventDispatcher base = new SourceEventDispatcher(0, null);
        base.listeners.add(recorder);
        CameraSession session = new CameraSession(base, new MediaSourceState(new CopyOnWriteArrayList<>(), 0, null));
        CameraContext holder = new CameraContext("source");
        // The holder shifts window indices by 3 and knows only period 7 with uid "period".
        holder.indexOffset = 3;
        holder.periodIds.add(new WindowPosition(7L, "period"));
        MultiCallbackHolder forwarder = new MultiCallbackHolder(session, holder);

        // Window 2 plus offset 3 gives 5, and the period uid is rewritten to the pair of holder id
        // "source" and "period".
        forwarder.onLoadStarted(2, new WindowPosition(7L, "period"), new LoadInfo(), new MediaLoadInfo());
        // Window 1 plus 3 gives 4.
        forwarder.onMediaDataReported(1, new WindowPosition(7L, "period"), new MediaLoadInfo());
        // Period 8 is not in the holder, so this completion is dropped and never recorded.
        forwarder.onLoadCompleted(2, new WindowPosition(8L, "other"), new LoadInfo(), new MediaLoadInfo());
        assertEquals(List.of("start 5 " + Pair.create("source", "period"), "format 4"), recorder.events);
    }

    @Test
    public void cropZoomCentresTheRegionAndFailsReplacedOrResetCompleters() throws Exception {
        CameraCharacteristics chars = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Active sensor array is 4000 by 3000; the maximum digital zoom of 0.5 is below 1.
        shadowOf(chars).set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
        shadowOf(chars).set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 0.5F);
        MultiCallbackHolder zoom = new MultiCallbackHolder(new CameraCharacteristicsHolder(chars));
        // The expected 1.0 shows a reported maximum below 1 is not passed through.
        assertEquals(1.0F, zoom.getMaxZoom(), 0F);
        Completer first = new Completer();
        zoom.setZoomRatio(2F, first);
        // Setting a new ratio while the first is pending fails the first completer.
        zoom.setZoomRatio(4F, new Completer());
        // At 4x each side is a quarter: 1000 by 750, centred at (4000-1000)/2 = 1500 and
        // (3000-750)/2 = 1125.
        assertEquals(new Rect(1500, 1125, 2500, 1875), zoom.getCropSensorRegion());
        CaptureRequestBuilder builder = new CaptureRequestBuilder();
        // addRequestOption copies the current crop into the builder under SCALER_CROP_REGION.
        zoom.addRequestOption(builder);
        assertEquals(zoom.getCropSensorRegion(), builder.options.get(CaptureRequest.SCALER_CROP_REGION));
        // The failure reaches get as an exception whose cause carries the replacement message.
        assertEquals("There is a new zoomRatio being set", assertThrows(Exception.class, first::get).getCause().getMessage());
        zoom.resetZoom();
        // Reset restores the full active array as the crop.
        assertEquals(new Rect(0, 0, 4000, 3000), zoom.getCropSensorRegion());
    }

    @Test
    public void actionModeCallsReachTheFrameworkCallbackWithCachedWrappers() {
        List<Object> calls = new ArrayList<>();
        // The framework callback records the mode and menus it receives and returns distinct
        // values so pass-through can be checked.
        ActionMode.Callback callback = new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode m, Menu menu) { calls.add(m); calls.add(menu); return true; }
            public boolean onPrepareActionMode(ActionMode m, Menu menu) { calls.add(menu); return false; }
            // Returns true only for item id 9.
            public boolean onActionItemClicked(ActionMode m, MenuItem item) { return item.getItemId() == 9; }
            // Finishing the wrapped mode must reach the original Cancelable.
            public void onDestroyActionMode(ActionMode m) { m.finish(); }
        };
        MultiCallbackHolder wrapper = new MultiCallbackHolder(app, callback);
        int[] cancels = {0};
        // Counts each cancel on the original mode.
        actionmode.Cancelable mode = () -> cancels[0]++;
        MenuBuilder builder = new MenuBuilder();
        assertTrue(wrapper.onCreateActionMode(mode, builder));
        assertFalse(wrapper.onPrepareActionMode(mode, builder));
        // The menu from create and the menu from prepare are the same wrapper object, so one
        // wrapper is reused for the same MenuBuilder.
        assertSame(calls.get(1), calls.get(2));
        // The mode wrapper keeps the original mode.
        assertSame(mode, ((actionmode.ActionModeWrapper) calls.get(0)).mode);
        // The proxy answers every method with 9, so the wrapped item's getItemId is 9.
        MenuItemImpl item = (MenuItemImpl) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {MenuItemImpl.class}, (p, method, args) -> 9);
        assertTrue(wrapper.onActionItemClicked(mode, item));
        wrapper.onDestroyActionMode(mode);
        // onDestroyActionMode finishes the wrapper, which cancels the original mode exactly once.
        assertEquals(1, cancels[0]);
    }

    @Test
    public void samplingDecisionProfilesOnlyWhenBothAreSampled() {
        // With the same first pair, the two-argument form gives Y as false and the four-argument
        // form with true and 0.2 gives true.
        assertEquals(Boolean.FALSE, new MultiCallbackHolder(true, 0.5).Y);
        assertEquals(Boolean.TRUE, new MultiCallbackHolder(true, 0.5, true, 0.2).Y);
        assertThrows(NullPointerException.class, () -> new MultiCallbackHolder(null, 0.5));
    }

    @Test
    public void containerHolderStartsWithFourSeparateEmptyContainers() {
        MultiCallbackHolder maps = new MultiCallbackHolder();
        // X and b0 must be different objects, and both X and Z must start empty.
        assertNotSame(maps.X, maps.b0);
        assertTrue(((Map<?, ?>) maps.X).isEmpty() && ((collection.CallbackList) maps.Z).size() == 0);
    }
}
