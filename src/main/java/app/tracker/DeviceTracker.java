/*
 * Keeps one shared device id for the app: it loads the id from a saved JSON file, hands it to
 * callers, and asks the server for a new one when it is missing or past its expiry time. start2
 * must run first, because it records the storage and client settings and posts the initial load to
 * a single background HandlerThread, which also runs refreshes and SDK credential fetches. Callers
 * that ask before an id exists are queued in pendingCallbacks, and each one is notified when the
 * load or a server refresh succeeds. The loading and syncing flags are guarded by this object's
 * lock, so neither server request runs twice at once.
 */
package app.tracker;

import app.sdk.SdkCredentials;

import config.ConfigHolder;

import app.compat.NamePair;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.besoul.styleshare.styleshare.MyApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Locale;

import network.DeviceClient;

import callback.DeviceIdCallback;

import app.android.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceTracker implements Handler.Callback {
    /**
     * Callbacks waiting for an id; they are added and drained only under this object's lock.
     */
    public ArrayList pendingCallbacks;
    public DeviceStorage storage;
    public MyApplication application;
    public HandlerThread thread;
    public Handler handler;
    /**
     * True while refreshDeviceId is contacting the server, so a second call returns at once
     * instead of sending a duplicate request.
     */
    public boolean loading;
    /**
     * The same guard for uploadSdkInfo.
     */
    public boolean syncing;
    /**
     * Set once by start2; before that, no message is posted and requests only queue.
     */
    public boolean started;
    public DeviceClient client;
    public static final DeviceTracker INSTANCE;

    static {
        // The single instance is built here with an empty callback list and a client that has its
        // own config holder.
        DeviceTracker instance = new DeviceTracker();
        instance.pendingCallbacks = new ArrayList<DeviceIdCallback>();
        instance.client = new DeviceClient();
        instance.client.config = new ConfigHolder();
        INSTANCE = instance;
    }

    /**
     * Copies and clears the queue under the lock, then calls each callback outside it, so a
     * callback that calls requestDeviceId again adds to the cleared list and not to the copy being
     * walked.
     */
    public final void notifyCallbacks(String info) {
        ArrayList callbacks;
        synchronized (this) {
            if (pendingCallbacks == null || pendingCallbacks.size() == 0) {
                return;
            }
            callbacks = new ArrayList(pendingCallbacks);
            pendingCallbacks.clear();
        }
        for (int i = 0; i < callbacks.size(); i++) {
            ((DeviceIdCallback) callbacks.get(i)).onDeviceId(info);
        }
    }

    /**
     * Returns early if a refresh is already running or the stored id is still valid; otherwise it
     * requests an id from the server, passing the current one, then stores the returned id and
     * expiry.
     */
    public final void refreshDeviceId() {
        synchronized (this) {
            if (loading) {
                return;
            }
            if (isDeviceIdValid()) {
                return;
            }
            loading = true;
        }

        // The viewer preference and the stored SDK id are copied onto the client before each
        // request.
        client.viewerHash = storage.getPreference("PREFERECE_VIEWER");
        DeviceClient client = this.client;
        DeviceStorage storage = this.storage;
        client.sdkCredentials = storage.credentials.sdkId;
        try {
            DeviceInfo info = client.requestDeviceInfo(application, storage.deviceInfo.deviceId);
            storage.setDeviceInfo(info.deviceId, info.expiredTime);
            String id = info.deviceId;
            notifyCallbacks(id == null ? "" : id);
        } catch (Exception e) {
            // On failure the error is only logged, and queued callbacks stay queued until a later
            // refresh succeeds.
            Logger.error(e);
        }
        // The flag is cleared whether or not the request succeeded, so the next call can retry.
        synchronized (this) {
            loading = false;
        }
    }

    /**
     * Fetches SDK credentials only when the stored SDK id or private key is empty, so a complete
     * pair skips the server.
     */
    public final void uploadSdkInfo() {
        SdkCredentials credentials = storage.credentials;
        String sdkId = credentials.sdkId;
        String privateKey = credentials.privateKey;
        if (!TextUtils.isEmpty(sdkId) && !TextUtils.isEmpty(privateKey)) {
            return;
        }
        synchronized (this) {
            if (syncing) {
                return;
            }
            syncing = true;
        }

        try {
            client.viewerHash = storage.getPreference("PREFERECE_VIEWER");
            NamePair namePair = client.requestSdkCredentials(application);
            DeviceStorage storage = this.storage;
            String result1 = namePair.first;
            String result2 = namePair.second;
            // The returned pair becomes the SDK id and private key, and save then persists them.
            storage.putPreference("PREF_SDK_ID", result1);
            storage.putPreference("PREF_PRIVATE_KEY", result2);
            storage.save();
            Logger.info("write sdkid info: " + storage.credentials.toString());
        } catch (Exception e) {
            Logger.error(e);
        }
        synchronized (this) {
            syncing = false;
        }
    }

    /**
     * If a stored id exists, it is passed back at once even when expired, and a refresh is posted
     * in that case; this caller is not notified again with the new id.
     */
    public final void requestDeviceId(DeviceIdCallback cb) {
        String id;
        if (started && storage != null) {
            id = storage.deviceInfo.deviceId;
            if (id != null && !id.equals("")) {
                cb.onDeviceId(storage.deviceInfo.deviceId);
                if (!isDeviceIdValid()) {
                    sendMessage(16385);
                }
                return;
            }
        }

        // With no usable id the callback waits in the queue; if start2 has not run yet, its
        // initial load notifies it once an id is loaded or fetched.
        synchronized (this) {
            pendingCallbacks.add(cb);
        }

        if (started) {
            sendMessage(16385);
        }
    }

    /**
     * Runs once, and later calls return immediately. If the marker file named after the package
     * already exists in external storage, the client's noBackupExists is set; otherwise the file
     * is created and the flag stays false.
     */
    public final synchronized void start2(MyApplication application, DeviceStorage storage, String appName) {
        if (started) {
            return;
        }
        this.storage = storage;
        this.application = application;
        client.appName = appName;
        boolean noBackupExists = false;
        try {
            if (storage.hasExternalStorage()) {
                File file = DeviceStorage.getExternalFile(((Context) storage.context).getPackageName(), false);
                if (file.exists()) {
                    noBackupExists = true;
                } else {
                    file.createNewFile();
                }
            }
        } catch (Exception e) {}
        // Any storage error leaves the flag false.
        client.noBackupExists = noBackupExists;
        started = true;
        // Posts the initial load to the background thread.
        sendMessage(16384);
    }

    /**
     * Valid means started, with a non-empty id whose expiry is later than now, so the default
     * expiry of 0 always fails.
     */
    public final boolean isDeviceIdValid() {
        if (started && storage != null) {
            DeviceInfo info = storage.deviceInfo;
            String id = info.deviceId;
            return (info.expiredTime > System.currentTimeMillis() && id != null && !id.equals("")) ? true : false;
        }
        return false;
    }

    /**
     * For example, fromSource 3 gives from_source "3" plus a fixed sdk_ver; a JSON error is
     * printed and the object is returned as far as it got.
     */
    public final JSONObject buildSourceParams(int fromSource) {
        JSONObject json = new JSONObject();
        try {
            json.put("from_source", "" + fromSource);
            json.put("sdk_ver", "261115");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Creates the thread and handler on first use; because the method is synchronized, only one
     * thread is made, and its messages are handled one at a time in the order they were posted.
     */
    public final synchronized void sendMessage(int msgWhat) {
        if (handler == null) {
            thread = new HandlerThread("zdt-device-tracker", 5);
            thread.start();
            handler = new Handler(thread.getLooper(), this);
        }

        Message msg = handler.obtainMessage(msgWhat);
        if (msg != null) {
            handler.sendMessage(msg);
        }
    }

    @Override
    public final boolean handleMessage(Message msg) {
        DeviceStorage storage;
        String result;
        switch (msg.what) {
        case 16384:
            storage = this.storage;
            Context context = (Context) storage.context;

            // Read the saved device info: external storage first, then the no-backup directory
            readDeviceInfo: {
                try {
                    // The external copy wins if present; any error reading it falls through to the
                    // app's no-backup directory.
                    if (storage.hasExternalStorage()) {
                        File file = DeviceStorage.getExternalFile("ddinfo2", false);
                        if (file.exists()) {
                            result = DeviceStorage.readFile(file).toString();
                            break readDeviceInfo;
                        }
                    }
                } catch (Exception e) {
                    Logger.error(e);
                }
                try {
                    result = DeviceStorage.readFile(new File(context.getNoBackupFilesDir(), "ddinfo2")).toString();
                    break readDeviceInfo;
                } catch (FileNotFoundException e) {
                    Locale.getDefault();
                    // A missing internal file is logged at level 2, and result ends up null.
                    Logger.log(2, "ZDK", "file ddinfo2 not found in internal storage");
                    Logger.flush();
                } catch (Exception e) {
                    Logger.error(e);
                }
                Logger.info("can't read file ddinfo2");
                result = null;
            }

            DeviceInfo info = storage.deviceInfo;
            // An empty result or bad JSON leaves the in-memory info unchanged; missing keys read
            // as an empty id and expiry 0, which fails validation.
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject json = new JSONObject(result);
                    info.deviceId = json.optString("deviceId");
                    info.expiredTime = json.optLong("expiredTime");
                } catch (JSONException error) {
                }
            }

            Logger.info("Loaded device info: " + info.toString());
            // A valid loaded id releases queued callbacks now; otherwise refreshDeviceId contacts
            // the server and notifies them if it succeeds.
            if (isDeviceIdValid()) {
                notifyCallbacks(this.storage.deviceInfo.deviceId);
            } else {
                refreshDeviceId();
            }

            // The info is saved, then any missing SDK credentials are fetched, all on this thread.
            this.storage.save();
            uploadSdkInfo();
            break;

        case 16385:
            refreshDeviceId();
            break;

        case 16386:
            uploadSdkInfo();
            break;

        default:
            // Unknown codes return false, so the Handler treats them as not handled.
            return false;
        }

        return true;
    }
}
