/*
 * Checks two parts of AsyncCodecAdapter: the static PendingInput pool, which hands a recycled
 * object back once and then makes new ones, and flush. Before start, flush leaves the handler
 * null. After start, flush removes queued messages with what 0. When the calling thread is
 * interrupted while flush waits on the handler thread, flush throws IllegalStateException with the
 * InterruptedException as its cause.
 */
package media.codec;

import static org.junit.Assert.*;

import android.media.MediaCodec;
import android.os.HandlerThread;
import java.util.concurrent.CountDownLatch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AsyncCodecAdapterTest {
    @Test
    public void recycledInputIsHandedOutAgain() {
        // The pool is static and shared by every test, so it is emptied first; a leftover entry
        // would be handed out in place of the recycled one.
        AsyncCodecAdapter.pendingInputs.clear();
        PendingInput input = AsyncCodecAdapter.obtainPendingInput();
        AsyncCodecAdapter.recyclePendingInput(input);
        assertSame(input, AsyncCodecAdapter.obtainPendingInput());
        assertNotSame(input, AsyncCodecAdapter.obtainPendingInput());
    }

    @Test
    public void flushDropsQueuedInputWaitsForTheThreadAndFailsWhenInterrupted() throws Exception {
        AsyncCodecAdapter adapter = new AsyncCodecAdapter(MediaCodec.createDecoderByType("audio/raw"), new HandlerThread("q"));
        adapter.flush();
        assertNull(adapter.handler);
        adapter.start();
        // A message delayed by a minute is still queued when flush runs, so hasMessages(0) shows
        // whether flush removed it.
        adapter.handler.sendMessageDelayed(adapter.handler.obtainMessage(0, new PendingInput()), 60000);
        adapter.flush();
        assertFalse(adapter.handler.hasMessages(0));
        CountDownLatch running = new CountDownLatch(1), release = new CountDownLatch(1);
        // Holds the handler thread busy until release counts down, so the flush below cannot
        // finish its wait on that thread.
        adapter.handler.post(() -> {
            running.countDown();
            try {
                release.await();
            } catch (InterruptedException ignored) {
            }
        });
        running.await();
        // With the interrupt flag already set, the wait inside flush fails; Thread.interrupted
        // returning true shows the flag is still set after the exception.
        Thread.currentThread().interrupt();
        try {
            adapter.flush();
            fail();
        } catch (IllegalStateException e) {
            assertTrue(Thread.interrupted() && e.getCause() instanceof InterruptedException);
        }
        // Frees the blocked runnable so the thread can quit.
        release.countDown();
        adapter.handlerThread.quit();
    }
}
