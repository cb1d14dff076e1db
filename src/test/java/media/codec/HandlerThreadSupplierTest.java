/*
 * Checks the names of the threads HandlerThreadSupplier builds from an id and a kind: kinds 0 and
 * 2 give MediaCodecAsyncAdapter threads and kinds 1 and 3 give MediaCodecQueueingThread threads,
 * with id 1 as Audio, 2 as Video and 7 as Unknown(7).
 */
package media.codec;

import static org.junit.Assert.assertEquals;

import android.os.HandlerThread;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HandlerThreadSupplierTest {
    static HandlerThread thread(int id, int kind) {
        HandlerThread t = (HandlerThread) new HandlerThreadSupplier(id, kind).get();
        // The supplier returns the thread unstarted, in state NEW.
        assertEquals(Thread.State.NEW, t.getState());
        return t;
    }

    @Test
    public void kindsZeroAndTwoMakeCallbackThreads() {
        assertEquals("ExoPlayer:MediaCodecAsyncAdapter:Video", thread(2, 0).getName());
        assertEquals("ExoPlayer:MediaCodecAsyncAdapter:Audio", thread(1, 2).getName());
    }

    @Test
    public void otherKindsMakeQueueingThreads() {
        assertEquals("ExoPlayer:MediaCodecQueueingThread:Unknown(7)", thread(7, 1).getName());
        assertEquals("ExoPlayer:MediaCodecQueueingThread:Video", thread(2, 3).getName());
    }
}
