// Stand-in for Zalo's device-tracking service, which is not rebuilt: it answers from the request alone.
package network;

import android.content.Context;

import app.compat.NamePair;
import app.tracker.DeviceInfo;

import config.ConfigHolder;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

public final class DeviceClient {
    /** How long a device id the service hands out stays valid. */
    static final long ID_LIFETIME_MS = 7L * 24 * 60 * 60 * 1000;
    public ConfigHolder config;
    public String viewerHash;
    public String sdkCredentials;
    public String appName;
    public boolean noBackupExists;

    /** A known id is kept with a new expiry; a device without one gets an id derived from its request. */
    public DeviceInfo requestDeviceInfo(Context app, String deviceId) {
        String id = deviceId == null || deviceId.isEmpty()
                ? derive(app.getPackageName(), appName, viewerHash, sdkCredentials, noBackupExists) : deviceId;
        return new DeviceInfo(id, System.currentTimeMillis() + ID_LIFETIME_MS);
    }

    /** first = sdk id, second = private key. */
    public NamePair requestSdkCredentials(Context app) {
        String sdkId = derive("sdk", app.getPackageName(), appName);
        return new NamePair(sdkId, derive("key", sdkId, viewerHash));
    }

    private static String derive(Object... parts) {
        return UUID.nameUUIDFromBytes(Arrays.toString(parts).getBytes(StandardCharsets.UTF_8)).toString();
    }
}
