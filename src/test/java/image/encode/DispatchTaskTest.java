package image.encode;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import messaging.MethodResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    static Object got;
    static final MethodResult R = new MethodResult() {
        public void success(Object r) { got = r; }
        public void error(String c, String m, Object d) {}
        public void notImplemented() {}
    };

    static Object go(Object obj, Object data, int mode) {
        got = "-";
        new DispatchTask(obj, data, mode).run();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return got;
    }

    static byte[] png(Bitmap b, Bitmap.CompressFormat f) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        b.compress(f, 100, o);
        return o.toByteArray();
    }

    static Bitmap img(Object bytes) {
        byte[] b = (byte[]) bytes;
        return BitmapFactory.decodeByteArray(b, 0, b.length);
    }

    Object zero(int q, int format) {
        Object src = png(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888), Bitmap.CompressFormat.PNG);
        return go(new EncodeTask(Arrays.asList(src, 10, 10, q, 90, false, format, false, 1), R),
                RuntimeEnvironment.getApplication(), 0);
    }

    @Test
    public void mode0ScalesAndRotatesBytes() {
        Bitmap b = img(zero(100, 1));
        assertEquals(10, b.getWidth());
        assertEquals(20, b.getHeight());
        assertNull(zero(101, 1));
        assertNull(zero(100, 2));
    }
}
