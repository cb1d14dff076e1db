package H4;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.net.URLConnection;

/** Media path and mime-type helpers of the picture selector. */
public final class MediaFileUtils {
    private MediaFileUtils() {
    }

    /** Whether the path is a content uri. */
    public static boolean isContentUri(String path) {
        return path != null && path.startsWith("content://");
    }

    public static K3.ContentUriInputStream openInputStream(Context context, Uri uri) throws FileNotFoundException {
        return new K3.ContentUriInputStream(context.getContentResolver().openInputStream(uri));
    }

    /** The resolver's type of a content uri, else the type of the file name; image/jpeg when unknown. */
    public static String getMimeType(Context context, Uri uri) {
        String mimeType = ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                ? context.getContentResolver().getType(uri)
                : URLConnection.guessContentTypeFromName(uri.getLastPathSegment());
        return mimeType == null ? "image/jpeg" : mimeType;
    }

    /** Whether the mime type is a video type. */
    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }
}
