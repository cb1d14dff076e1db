/*
 * Wraps ExifInterface, built from a stream or a path, and turns its orientation tag into a
 * clockwise rotation in degrees.
 */
package exif;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/** Reads an image's EXIF orientation. */
public final class ExifReader {
    private final ExifInterface exif;

    public ExifReader(InputStream stream) throws IOException {
        exif = new ExifInterface(stream);
    }

    public ExifReader(String path) throws IOException {
        exif = new ExifInterface(path);
    }

    /** The clockwise rotation the orientation tag asks for: 0, 90, 180 or 270. */
    public int orientation() {
        // A missing tag counts as normal and yields 0.
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
            // Mirrored values give the rotation they include; the mirror itself is not reported.
            // For example, TRANSPOSE gives 90, and FLIP_HORIZONTAL falls through to 0.
            case ExifInterface.ORIENTATION_TRANSPOSE:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
            // FLIP_VERTICAL counts as a 180 rotation.
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
            case ExifInterface.ORIENTATION_TRANSVERSE:
                return 270;
            default:
                return 0;
        }
    }
}
