/*
 * Builds the File for a camera capture. It picks and creates a directory, then uses the given name
 * or builds one from a timestamp.
 */
package storage;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

/**
 * Files for camera photos (type 1) and videos (type 2).
 */
public final class CaptureFiles {
    private CaptureFiles() {
    }

    public static File createCameraFile(Context context, int type, String name, String format, String outputDir) {
        // Any type other than 2 is treated as a photo.
        boolean video = type == 2;
        // A null or empty outputDir falls back to the app's external movies or pictures directory.
        File dir = TextUtils.isEmpty(outputDir)
                ? context.getExternalFilesDir(video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES)
                : new File(outputDir);
        dir.mkdirs();
        if (TextUtils.isEmpty(name)) {
            String suffix = TextUtils.isEmpty(format) ? (video ? ".mp4" : ".jpg") : format;
            // For example, a video with no name and no format at millis 1000 gives VID_1000.mp4. A
            // given format is appended as it is.
            name = (video ? "VID_" : "IMG_") + System.currentTimeMillis() + suffix;
        }
        return new File(dir, name);
    }
}
