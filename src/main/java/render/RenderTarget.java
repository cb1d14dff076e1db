/*
 * Takes rendered-frame times from a tunneled codec, either by direct call or as a what-0 message.
 * It drives the renderer's per-frame steps only while it is the renderer's current target.
 */
package render;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import playback.RenderException;
import video.CodecVideoRenderer;

/**
 * Receives a tunneled codec's rendered-frame times for its renderer, directly or through handler,
 * and becomes the renderer's current target when made.
 */
public final class RenderTarget implements Handler.Callback {
    public final CodecVideoRenderer renderer;
    public final Handler handler;

    public RenderTarget(CodecVideoRenderer renderer, Looper looper) {
        this.renderer = renderer;
        this.handler = new Handler(looper, this);
        // A newer RenderTarget replaces this one here, after which the identity check below drops
        // this one's callbacks.
        renderer.renderTarget = this;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what != 0) {
            return false;
        }
        // The time is split across two ints: arg2 is masked so its sign does not spread into the
        // high half, e.g. arg1 1 and arg2 -1 give 8589934591.
        frameRendered(((long) message.arg1 << 32) | (message.arg2 & 0xFFFFFFFFL));
        return true;
    }

    public void frameRendered(long presentationTimeUs) {
        CodecVideoRenderer renderer = this.renderer;
        if (this != renderer.renderTarget) {
            return;
        }
        // Long.MAX_VALUE marks end of stream, not a frame to render.
        if (presentationTimeUs == Long.MAX_VALUE) {
            renderer.endOfStream = true;
            return;
        }
        try {
            renderer.prepareFrame(presentationTimeUs);
            renderer.onFrameReady();
            renderer.counters.renderedFrames++;
            renderer.onFrameCounted();
            renderer.onFrameProcessed(presentationTimeUs);
        } catch (RenderException exception) {
            // The failure is kept on the renderer rather than thrown out of the callback.
            renderer.pendingException = exception;
        }
    }
}
