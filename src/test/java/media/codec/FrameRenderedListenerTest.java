/*
 * Runs FrameRenderedListener for each of four owner kinds and checks what reaches the renderer of
 * its RenderTarget. At SDK 29 a frame time is applied only after the main looper idles; at SDK 30
 * it is applied during the call. A listener on another RenderTarget of the same renderer does not
 * set the final time, and a time of Long.MAX_VALUE ends the stream.
 */
package media.codec;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import render.RenderTarget;
import threads.CodecThreads;
import util.AndroidUtil;
import video.CodecVideoRenderer;

@RunWith(RobolectricTestRunner.class)
public class FrameRenderedListenerTest {
    /**
     * Holds the static SDK level from before the test, so restoreSdk can put it back after the
     * test sets 29 and 30.
     */
    private final int sdk = AndroidUtil.sdkLevel;

    @After
    public void restoreSdk() {
        AndroidUtil.sdkLevel = sdk;
    }

    @Test
    public void renderedFrameTimesReachTheCurrentTargetsRenderer() {
        // The listener gets owners[kind] together with kind, so index 0 pairs with
        // AsyncAdapterOwner, 1 and 3 with CodecOwner, and 2 with CodecThreads; each loop pass
        // builds a new renderer.
        Object[] owners = {new AsyncAdapterOwner(null, null, null), new CodecOwner(), new CodecThreads(), new CodecOwner()};
        Looper looper = Looper.getMainLooper();
        for (int kind = 0; kind < 4; kind++) {
            AndroidUtil.sdkLevel = 29;
            CodecVideoRenderer renderer = new CodecVideoRenderer();
            RenderTarget stale = new RenderTarget(renderer, looper);
            FrameRenderedListener listener = new FrameRenderedListener(owners[kind], new RenderTarget(renderer, looper), kind);
            // At SDK 29 the frame is not counted during the call; the count stays 0 until the
            // looper is idled.
            listener.onFrameRendered(null, 0x1_8000_0001L, 0);
            assertEquals(0, renderer.counters.renderedFrames);
            shadowOf(looper).idle();
            assertEquals(0x1_8000_0001L, renderer.lastFrameTimeUs);
            AndroidUtil.sdkLevel = 30;
            // The stale target's time 0x2_0000_0000 is larger than any later one, yet
            // lastFrameTimeUs ends at 0x1_9000_0000.
            new FrameRenderedListener(owners[kind], stale, kind).onFrameRendered(null, 0x2_0000_0000L, 0);
            listener.onFrameRendered(null, 0x1_9000_0000L, 0);
            listener.onFrameRendered(null, 5, 0);
            assertFalse(renderer.endOfStream);
            // Long.MAX_VALUE as the frame time sets endOfStream and leaves a pendingException on
            // the renderer, which time 5 did not.
            listener.onFrameRendered(null, Long.MAX_VALUE, 0);
            // Five calls reach this renderer in total, but only two frames are counted, and the
            // last frame time is the one passed at SDK 30 on the current target.
            assertEquals(2, renderer.counters.renderedFrames);
            assertEquals(0x1_9000_0000L, renderer.lastFrameTimeUs);
            assertTrue(renderer.renderedFirstFrame && renderer.endOfStream && renderer.pendingException != null);
        }
    }
}
