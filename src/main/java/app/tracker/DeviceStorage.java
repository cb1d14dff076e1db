package app.tracker;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import app.android.util.Logger;
import app.sdk.SdkCredentials;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/** The tracker's saved state: preferences, sdk credentials and the device info file ddinfo2. */
public final class DeviceStorage {
    public final Object context;
    public final SdkCredentials credentials = new SdkCredentials();
    public final DeviceInfo deviceInfo = new DeviceInfo(1);
    private final SharedPreferences prefs;

    public DeviceStorage(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("zdt_device_tracker", Context.MODE_PRIVATE);
        credentials.sdkId = prefs.getString("PREF_SDK_ID", "");
        credentials.privateKey = prefs.getString("PREF_PRIVATE_KEY", "");
    }

    public String getPreference(String key) {
        return prefs.getString(key, "");
    }

    /** The sdk id and private key keys also update the credentials. */
    public void putPreference(String key, String value) {
        prefs.edit().putString(key, value).apply();
        if ("PREF_SDK_ID".equals(key)) {
            credentials.sdkId = value;
        } else if ("PREF_PRIVATE_KEY".equals(key)) {
            credentials.privateKey = value;
        }
    }

    public void setDeviceInfo(String deviceId, long expiredTime) {
        deviceInfo.deviceId = deviceId;
        deviceInfo.expiredTime = expiredTime;
    }

    /** Writes the device info as ddinfo2 to the no-backup directory, and to external storage when there is one. */
    public void save() {
        try {
            byte[] data = new JSONObject().put("deviceId", deviceInfo.deviceId)
                    .put("expiredTime", deviceInfo.expiredTime).toString().getBytes(StandardCharsets.UTF_8);
            write(new File(((Context) context).getNoBackupFilesDir(), "ddinfo2"), data);
            if (hasExternalStorage()) {
                write(getExternalFile("ddinfo2", false), data);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /** External storage is mounted and the tracker's folder is there (made if missing). */
    public boolean hasExternalStorage() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && getExternalFile("ddinfo2", true).getParentFile().isDirectory();
    }

    /** A file in the tracker's folder on external storage; mkdirs creates the folder. */
    public static File getExternalFile(String name, boolean mkdirs) {
        File dir = new File(Environment.getExternalStorageDirectory(), ".zdt");
        if (mkdirs) {
            dir.mkdirs();
        }
        return new File(dir, name);
    }

    public static String readFile(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void write(File file, byte[] data) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }
}
