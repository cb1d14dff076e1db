/*
 * Runs ImageSaveTask on a temporary JPEG whose EXIF orientation is 6, using the result slot and
 * image helpers shared from DispatchTaskTest. go() packs the arguments into a WorkRequest, runs
 * the task in the given mode, idles the main looper and returns what success received, or "-" if
 * nothing arrived.
 */
package image.encode;

import static image.encode.DispatchTaskTest.*;
import static org.junit.Assert.*;

import android.graphics.*;
import android.media.ExifInterface;
import android.os.Looper;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ImageSaveTaskTest {
    Object go(int mode, Object... args) {
        got = "-";
        new ImageSaveTask(new WorkRequest(Arrays.asList(args), R), RuntimeEnvironment.getApplication(), mode).run();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return got;
    }

    File jpeg() throws Exception {
        File f = File.createTempFile("img", ".jpg");
        Files.write(f.toPath(), png(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888), Bitmap.CompressFormat.JPEG));
        ExifInterface e = new ExifInterface(f.getPath());
        e.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        e.saveAttributes();
        return f;
    }

    @Test
    public void mode0AddsExifRotation() throws Exception {
        String p = jpeg().getPath();
        // The 40x20 JPEG comes back 20 wide and 40 tall, so the EXIF rotation is applied. Format 2
        // or quality 101 gives null, and a missing file still delivers a result other than "-".
        Bitmap b = img(go(0, p, 20, 5, 90, 0, true, 0, false, 1, 0));
        assertEquals(20, b.getWidth());
        assertEquals(40, b.getHeight());
        assertNull(go(0, p, 20, 5, 90, 0, false, 2, false, 1, 0));
        assertNull(go(0, p, 20, 5, 101, 0, false, 0, false, 1, 0));
        assertNotEquals("-", go(0, p + ".missing", 20, 5, 90, 0, true, 0, false, 1, 0));
    }

    @Test
    public void mode1WritesTarget() throws Exception {
        String p = jpeg().getPath(), d = p + ".png";
        // Mode 1 writes the image to the destination path and returns that path. A destination
        // under a file, or format 2, gives null.
        assertEquals(d, go(1, p, 20, 5, 90, d, 0, true, 1, false, 1, 0));
        Bitmap b = BitmapFactory.decodeFile(d);
        assertEquals(20, b.getWidth());
        assertEquals(40, b.getHeight());
        assertNull(go(1, p, 20, 5, 90, d + "/x", 0, true, 1, false, 1, 0));
        assertNull(go(1, p, 20, 5, 90, d, 0, true, 2, false, 1, 0));
    }
}
