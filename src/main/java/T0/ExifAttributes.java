package T0;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/** The EXIF attributes of an image. */
public class ExifAttributes {
    private final ExifInterface exif;

    public ExifAttributes(InputStream in) throws IOException {
        exif = new ExifInterface(in);
    }

    public ExifAttributes(String path) throws IOException {
        exif = new ExifInterface(path);
    }

    /** The tag's integer value, or defaultValue when it is missing. */
    public int getAttributeInt(int defaultValue, String tag) {
        return exif.getAttributeInt(tag, defaultValue);
    }
}
