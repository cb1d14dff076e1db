package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import errors.TimeOffsetException;

import java.io.IOException;

public final class StringUtil {
    /** Decodes the first length bytes of data; undecodable data is a malformed container. */
    public static Bitmap decode(byte[] data, int length) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, length);
        if (bitmap == null) {
            throw TimeOffsetException.forMalformedContainer(null, "Could not decode image data");
        }
        return bitmap;
    }
}
