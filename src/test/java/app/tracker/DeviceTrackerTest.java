/*
 * Exercises DeviceTracker under Robolectric. Each test builds its own tracker through tracker()
 * and starts it with start2 against a DeviceStorage. It then uses idle() to wait for the tracker's
 * handler thread before checking stored state. Device-id requests go through the Ids callback,
 * which blocks up to five seconds for the answer. Saved state is read from the no-backup file that
 * saved() names, so a test can seed or inspect it directly.
 */
package app.tracker;

import static org.junit.Assert.*;

import android.app.Application;
import android.os.Environment;
import android.os.Message;

import callback.DeviceIdCallback;
import config.ConfigHolder;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import network.DeviceClient;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import com.besoul.styleshare.styleshare.MyApplication;

@RunWith(RobolectricTestRunner.class)
public class DeviceTrackerTest {
    final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    /** A tracker joined as DeviceTracker's static block joins INSTANCE. */
    static DeviceTracker tracker() {
        // A separate tracker per test keeps queued callbacks, storage and the handler thread from
        // carrying over between tests.
        DeviceTracker t = new DeviceTracker();
        t.pendingCallbacks = new ArrayList<DeviceIdCallback>();
        t.client = new DeviceClient();
        t.client.config = new ConfigHolder();
        return t;
    }

    /**
     * One-shot callback: the latch lets the test thread block until the tracker's thread delivers
     * an id. await fails the test if nothing arrives within five seconds, and a second delivery
     * would only overwrite id.
     */
    static final class Ids implements DeviceIdCallback {
        final CountDownLatch got = new CountDownLatch(1);
        String id;
        public void onDeviceId(String deviceId) { id = deviceId; got.countDown(); }
        String await() throws InterruptedException { assertTrue(got.await(5, TimeUnit.SECONDS)); return id; }
    }

    /** Waits until the tracker's thread has handled everything sent so far. */
    static void idle(DeviceTracker t) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The handler runs posted work in order, so once this marker runs, every message sent
        // before it has been handled.
        t.handler.post(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    /**
     * Tests write JSON here before start2 to seed what the tracker loads, and read it afterwards
     * to see what was persisted.
     */
    File saved() { return new File(app.getNoBackupFilesDir(), "ddinfo2"); }

    void write(File f, String text) throws Exception {
        try (FileWriter w = new FileWriter(f)) { w.write(text); }
    }

    @Test
    public void startsOnceAndMarksTheInstall() throws Exception {
        // Mounted external storage lets start2 create the external install marker checked below.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        DeviceStorage storage = new DeviceStorage(app);
        DeviceTracker first = tracker();
        first.start2(app, storage, "one");
        // The second start2 on the same tracker has no effect: storage and app name stay from the
        // first call.
        first.start2(app, new DeviceStorage(app), "two");
        assertSame(storage, first.storage);
        assertEquals("one", first.client.appName);
        // The first run finds no marker and records false; the second tracker below finds the
        // marker the first one wrote and records true.
        assertFalse(first.client.noBackupExists);
        assertTrue(DeviceStorage.getExternalFile(app.getPackageName(), false).exists());
        DeviceTracker second = tracker();
        second.start2(app, new DeviceStorage(app), "one");
        assertTrue(second.client.noBackupExists);
        // Drain both handlers before the test ends.
        idle(first);
        idle(second);
    }

    @Test
    public void startLoadsTheSavedIdWithoutRefreshing() throws Exception {
        // An expiry one minute ahead keeps the saved id valid, so start2 should load it and not
        // replace it.
        long expiry = System.currentTimeMillis() + 60000;
        write(saved(), "{\"deviceId\":\"saved-1\",\"expiredTime\":" + expiry + "}");
        DeviceTracker t = tracker();
        Ids ids = new Ids();
        // Requesting before start2 queues the callback; it is answered once the saved id is
        // loaded.
        t.requestDeviceId(ids);
        t.start2(app, new DeviceStorage(app), "app");
        assertEquals("saved-1", ids.await());
        idle(t);
        // An unchanged expiry shows that no refresh rewrote the entry.
        assertEquals(expiry, t.storage.deviceInfo.expiredTime);
    }

    @Test
    public void missingOrMalformedFileGivesANewSavedId() throws Exception {
        // null means no file at all, and the second pass writes text that is not JSON; in either
        // case the tracker must produce a valid id and persist it.
        for (String content : new String[] {null, "not json"}) {
            if (content != null) write(saved(), content);
            DeviceTracker t = tracker();
            Ids ids = new Ids();
            t.requestDeviceId(ids);
            t.start2(app, new DeviceStorage(app), "app");
            String id = ids.await();
            idle(t);
                assertTrue(t.isDeviceIdValid());
            assertEquals(id, new JSONObject(DeviceStorage.readFile(saved())).getString("deviceId"));
            // Deleting the file keeps the next pass from reading this pass's output.
            saved().delete();
        }
    }

    @Test
    public void expiredIdIsAnsweredAndRefreshed() throws Exception {
        DeviceStorage storage = new DeviceStorage(app);
        // An expiry one millisecond in the past marks the stored id as expired.
        storage.setDeviceInfo("dev-1", System.currentTimeMillis() - 1);
        DeviceTracker t = tracker();
        t.start2(app, storage, "app");
        Ids ids = new Ids();
        t.requestDeviceId(ids);
        // The expired id is still delivered at once; the refresh runs afterwards on the tracker's
        // thread, leaves the same id and makes it valid again.
        assertEquals("dev-1", ids.await());
        idle(t);
        assertTrue(t.isDeviceIdValid());
        assertEquals("dev-1", storage.deviceInfo.deviceId);
    }

    @Test
    public void failedRefreshKeepsCallbacksQueued() throws Exception {
        DeviceTracker t = tracker();
        Ids ids = new Ids();
        t.requestDeviceId(ids);
        // A null application makes the refresh fail: the callback must stay queued and loading
        // must be cleared so a later attempt can run.
        t.start2(null, new DeviceStorage(app), "app");
        idle(t);
        assertEquals(1, t.pendingCallbacks.size());
        assertFalse(t.loading);
        t.application = app;
        // Sending 16385 again after the application is set lets the queued callback be answered
        // with the stored id.
        t.sendMessage(16385);
        String id = ids.await();
        assertEquals(t.storage.deviceInfo.deviceId, id);
    }

    @Test
    public void sdkCredentialsAreFetchedOnlyWhenMissing() throws Exception {
        DeviceTracker t = tracker();
        t.storage = new DeviceStorage(app);
        t.application = app;
        // Sending 16386 makes the tracker's thread fetch credentials; a fresh DeviceStorage reads
        // back the same key, so the key was persisted.
        t.sendMessage(16386);
        idle(t);
        assertEquals("zdt-device-tracker", t.thread.getName());
        String key = t.storage.credentials.privateKey;
        assertEquals(key, new DeviceStorage(app).credentials.privateKey);
        // uploadSdkInfo keeps a non-empty key and fetches again only when the key is empty.
        t.storage.credentials.privateKey = "mine";
        t.uploadSdkInfo();
        assertEquals("mine", t.storage.credentials.privateKey);
        t.storage.credentials.privateKey = "";
        t.uploadSdkInfo();
        assertEquals(key, t.storage.credentials.privateKey);
        // An unknown message code is reported as not handled.
        assertFalse(t.handleMessage(Message.obtain(null, 1)));
    }

    @Test
    public void buildsSourceParams() throws Exception {
        // Source id 7 is written as the string "7", alongside the fixed SDK version string.
        JSONObject json = tracker().buildSourceParams(7);
        assertEquals("7", json.getString("from_source"));
        assertEquals("261115", json.getString("sdk_ver"));
    }
}
