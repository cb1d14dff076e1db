/*
 * Maps format codes to Encoders that decode an image from bytes or a file and shrink it toward a
 * minimum box. Each Encoder then rotates the image and compresses it in its own format to an
 * output stream.
 */
package format;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/** The encoders by format code: 0 JPEG, 1 PNG, 3 WEBP. */
public final class ImageFormats {
    /**
     * Code 2 has no entry, so get(2) returns null.
     */
    public static final Map<Integer, Encoder> encoders = new HashMap<>();

    static {
        encoders.put(0, new Encoder(Bitmap.CompressFormat.JPEG));
        encoders.put(1, new Encoder(Bitmap.CompressFormat.PNG));
        encoders.put(3, new Encoder(Bitmap.CompressFormat.WEBP));
    }

    /** Decodes, scales down to the minimum box, rotates and compresses one image. */
    public static final class Encoder {
        public final Bitmap.CompressFormat format;

        public Encoder(Bitmap.CompressFormat format) {
            this.format = format;
        }

        public void encodeBytes(Context context, byte[] data, OutputStream out, int minWidth, int minHeight,
                int quality, int degrees, boolean keepExif, int sampleSize) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The decoder subsamples by this factor before scaling. For example, 2 halves each
            // side.
            options.inSampleSize = sampleSize;
            write(BitmapFactory.decodeByteArray(data, 0, data.length, options), out, minWidth, minHeight, quality, degrees);
        }

        public void encode(Context context, String path, OutputStream out, int minWidth, int minHeight,
                int quality, int degrees, boolean keepExif, int sampleSize, int retries) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            write(BitmapFactory.decodeFile(path, options), out, minWidth, minHeight, quality, degrees);
        }

        private void write(Bitmap bitmap, OutputStream out, int minWidth, int minHeight, int quality, int degrees) {
            // BitmapFactory returns null when the data cannot be decoded.
            if (bitmap == null) {
                throw new IllegalArgumentException("Cannot decode the image.");
            }
            // The scale is the smaller side ratio, floored at 1, so images are never enlarged and
            // both sides stay at or above the box. For example, 4000x3000 with a 1000x1000 box
            // gives min(4, 3) = 3, for 1333x1000.
            float scale = Math.max(1f, Math.min(bitmap.getWidth() / (float) minWidth, bitmap.getHeight() / (float) minHeight));
            Matrix matrix = new Matrix();
            // The image is scaled first, then rotated by degrees.
            matrix.postScale(1 / scale, 1 / scale);
            matrix.postRotate(degrees);
            // Filtering smooths the scaled pixels. quality is passed to compress as given.
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true).compress(format, quality, out);
        }
    }
}
