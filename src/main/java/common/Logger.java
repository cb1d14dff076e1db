package common;

import android.util.Log;

import config.AppConfig;

/** Log lines of the image compressor; shown only in debug. */
public final class Logger {
    public static void warn(String message) {
        if (AppConfig.isDebug) {
            Log.w("ImageCompress", message);
        }
    }
}
