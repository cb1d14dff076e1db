/*
 * Checks that a DeviceInfo built from the int 1 prints its id and expiry, while the two-argument
 * constructor keeps Object's default toString.
 */
package app.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DeviceInfoTest {
    @Test
    public void kindOnePrintsIdAndExpiry() {
        DeviceInfo info = new DeviceInfo(1);
        info.deviceId = "abc";
        info.expiredTime = 42;
        assertEquals("did: abc, expire: 42", info.toString());
        assertTrue(new DeviceInfo("abc", 42).toString().startsWith("app.tracker.DeviceInfo@"));
    }
}
