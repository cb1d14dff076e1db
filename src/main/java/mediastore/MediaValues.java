/*
 * Builds ContentValues for a new camera photo or video saved under DCIM/Camera, choosing a MIME
 * type and a default display name.
 */
package mediastore;

import android.content.ContentValues;
import android.provider.MediaStore;
import android.text.TextUtils;

/**
 * MediaStore values for a new camera photo or video.
 */
public final class MediaValues {
    private MediaValues() {
    }

    public static ContentValues videoValues(String name, String mimeType) {
        // An empty MIME type, or an image type passed for a video, becomes video/mp4; imageValues
        // does the reverse with image/jpeg.
        return values(name, TextUtils.isEmpty(mimeType) || mimeType.startsWith("image") ? "video/mp4" : mimeType, "VID_");
    }

    public static ContentValues imageValues(String name, String mimeType) {
        return values(name, TextUtils.isEmpty(mimeType) || mimeType.startsWith("video") ? "image/jpeg" : mimeType, "IMG_");
    }

    private static ContentValues values(String name, String mimeType, String prefix) {
        ContentValues values = new ContentValues();
        // Without a name this is the prefix plus the current epoch milliseconds, e.g. VID_
        // followed by the time.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, TextUtils.isEmpty(name) ? prefix + System.currentTimeMillis() : name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera");
        return values;
    }
}
