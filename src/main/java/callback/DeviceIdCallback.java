/*
 * Callback that is given a device id as a string.
 */
package callback;

public interface DeviceIdCallback {
    void onDeviceId(String deviceId);
}
