package T0;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/** The EXIF attributes of an image. */
public class g_2 {
    private final ExifInterface exif;

    public g_2(InputStream in) throws IOException {
        exif = new ExifInterface(in);
    }

    public g_2(String path) throws IOException {
        exif = new ExifInterface(path);
    }

    /** The tag's integer value, or defaultValue when it is missing. */
    public int e(int defaultValue, String tag) {
        return exif.getAttributeInt(tag, defaultValue);
    }
}
