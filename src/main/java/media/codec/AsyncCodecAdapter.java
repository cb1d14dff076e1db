/*
 * Drives a MediaCodec from a dedicated HandlerThread. start() launches the thread and builds a
 * MessageDispatcher on its looper. flush() drops queued messages, sends message 2, then waits on
 * signalLatch. PendingInput holders come from a static pool shared by every adapter:
 * obtainPendingInput() takes one and recyclePendingInput() returns it. flush() does nothing until
 * start() has run, since handler stays null before then.
 */
package media.codec;

import app.sdk.MessageDispatcher;
import sync.ConditionVariable;

import android.media.MediaCodec;
import android.os.HandlerThread;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public final class AsyncCodecAdapter {
    /**
     * Static, so every adapter shares one pool; each access in this class synchronizes on the
     * deque itself.
     */
    public static final ArrayDeque pendingInputs = new ArrayDeque();
    public static final Object lock = new Object();
    public final MediaCodec codec;
    public final HandlerThread handlerThread;
    public final ConditionVariable signalLatch;
    public final AtomicReference pendingError;
    public boolean started;
    public MessageDispatcher handler;

    public AsyncCodecAdapter(MediaCodec mediaCodec, HandlerThread handlerThread) {
        ConditionVariable signalLatch = new ConditionVariable(9);
        this.codec = mediaCodec;
        this.handlerThread = handlerThread;
        this.signalLatch = signalLatch;
        this.pendingError = new AtomicReference();
    }

    // Reuses a pooled instance when one is available.
    public static PendingInput obtainPendingInput() {
        ArrayDeque arrayDeque = pendingInputs;
        PendingInput pendingInput;
        synchronized (arrayDeque) {
            // A recycled holder is returned as-is, still carrying the fields from its last use; a
            // new one is made only when the pool is empty.
            if (!arrayDeque.isEmpty()) {
                return (PendingInput) arrayDeque.removeFirst();
            }
            pendingInput = new PendingInput();
        }
        return pendingInput;
    }

    public static void recyclePendingInput(PendingInput pendingInput) {
        ArrayDeque arrayDeque = pendingInputs;
        synchronized (arrayDeque) {
            arrayDeque.add(pendingInput);
        }
    }

    // Starts the queueing thread and its handler once.
    public final void start() {
        // Makes repeat calls no-ops, since Thread.start() throws IllegalThreadStateException on a
        // second call.
        if (!this.started) {
            this.handlerThread.start();
            // getLooper() returns null for a thread that was never started, so this must come
            // after the start call.
            this.handler = new MessageDispatcher(this, this.handlerThread.getLooper(), 1);
            this.started = true;
        }
    }

    public final void flush() {
        if (this.started) {
            try {
                MessageDispatcher messageDispatcher = this.handler;
                messageDispatcher.getClass();
                // Removes every queued callback and message before the latch is closed, so the
                // flush message is the only work left.
                messageDispatcher.removeCallbacksAndMessages(null);
                ConditionVariable signalLatch = this.signalLatch;
                synchronized (signalLatch) {
                    // The latch is closed under its own lock before message 2 is sent, so block()
                    // cannot return on an earlier open state.
                    signalLatch.open = false;
                }
                MessageDispatcher messageDispatcher2 = this.handler;
                messageDispatcher2.getClass();
                messageDispatcher2.obtainMessage(2).sendToTarget();
                // Blocks the calling thread until the latch is opened again; an interrupt restores
                // the thread's flag and surfaces as IllegalStateException.
                signalLatch.block();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
    }
}
