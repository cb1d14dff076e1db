package video;

import decodestats.DecoderCounters;
import playback.RenderException;
import render.RenderTarget;

/**
 * The video renderer's side of tunneled playback: frames the codec reports as rendered move its
 * state on.
 */
public final class CodecVideoRenderer {
    public RenderTarget renderTarget;
    public final DecoderCounters counters = new DecoderCounters();
    public RenderException pendingException;
    public boolean endOfStream;
    public boolean ready;
    public boolean renderedFirstFrame;
    public long lastFrameTimeUs = Long.MIN_VALUE;

    // A frame older than the last one processed is out of order.
    public void prepareFrame(long presentationTimeUs) throws RenderException {
        if (presentationTimeUs < this.lastFrameTimeUs) {
            throw new RenderException("Frame at " + presentationTimeUs + " after " + this.lastFrameTimeUs);
        }
    }

    public void onFrameReady() {
        this.ready = true;
    }

    public void onFrameCounted() {
        this.renderedFirstFrame = true;
    }

    public void onFrameProcessed(long presentationTimeUs) {
        this.lastFrameTimeUs = presentationTimeUs;
    }
}
