/*
 * Boots the real application under Robolectric and checks that startup already started
 * DeviceTracker.INSTANCE. A device-id request on the shared tracker must be answered within ten
 * seconds with the non-empty id held in the tracker's storage.
 */
package com.besoul.styleshare.styleshare;

import static org.junit.Assert.*;

import app.tracker.DeviceTracker;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    @Test
    public void bootStartsDeviceTracking() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        DeviceTracker tracker = DeviceTracker.INSTANCE;
        CountDownLatch got = new CountDownLatch(1);
        String[] id = new String[1];
        tracker.requestDeviceId(deviceId -> { id[0] = deviceId; got.countDown(); });
        assertTrue(got.await(10, TimeUnit.SECONDS));
        System.out.println("device id: " + id[0]);
        assertEquals(tracker.storage.deviceInfo.deviceId, id[0]);
        assertFalse(id[0].isEmpty());
    }
}
