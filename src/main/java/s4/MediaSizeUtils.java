/*
 * Reads media dimensions for the picture selector into MediaExtraInfo. Videos go through
 * MediaMetadataRetriever and images through a bounds-only BitmapFactory decode. The code stores
 * width in b, height in d and, for videos, duration in c. A value that cannot be read is left as
 * 0.
 */
package s4;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import I3.MediaExtraInfo;

/** Media size readers of the picture selector. */
public final class MediaSizeUtils {
    private MediaSizeUtils() {
    }

    /** Width, height and duration of a video; unknown values stay 0. */
    public static MediaExtraInfo getVideoSize(Context context, String path) {
        MediaExtraInfo info = new MediaExtraInfo();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A bad path or unreadable file throws a RuntimeException here, which is caught, so
            // any field not yet set stays 0.
            retriever.setDataSource(path);
            info.b = toInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            info.d = toInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            info.c = toInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                // Release runs even after a failure, and errors from release itself are ignored.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return info;
    }

    /** Width and height of an image, read from its bounds only. */
    public static MediaExtraInfo getImageSize(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the dimensions are decoded, so no pixel memory is allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        MediaExtraInfo info = new MediaExtraInfo();
        // outWidth and outHeight are -1 when the file cannot be decoded, so a missing file gives 0
        // by 0.
        info.b = Math.max(options.outWidth, 0);
        info.d = Math.max(options.outHeight, 0);
        return info;
    }

    private static int toInt(String value) {
        try {
            // Null, non-numeric or overflowing text gives 0, e.g. a duration of "3000000000" ms
            // exceeds int range and becomes 0.
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
