package app.tasks;

import static org.junit.Assert.*;

import android.media.MediaFormat;
import java.util.function.Supplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    Object got;

    void go(Object t, Object a, int kind) {
        new DispatchRunnable(t, a, kind).run();
    }

    @Test
    public void kind0PostsFormatToCallback() {
        ErrorReporter e = new ErrorReporter();
        e.callback = new EncoderCallback() {
            public void onEncodeStop() {}
            public void onEncodeError(encoder.EncodeException x) {}
            public void onOutputConfigUpdate(Supplier<MediaFormat> c) { got = c.get(); }
        };
        e.callbackExecutor = Runnable::run;
        e.state = 2;
        CodecCallback c = new CodecCallback(e);
        MediaFormat f = new MediaFormat();
        go(c, f, 0);
        assertSame(f, got);
        got = null;
        e.state = 9;
        go(c, f, 0);
        e.state = 2;
        e.callbackExecutor = r -> { throw new java.util.concurrent.RejectedExecutionException(); };
        go(c, f, 0);
        c.stopped = true;
        go(c, f, 0);
        assertNull(got);
    }
}
