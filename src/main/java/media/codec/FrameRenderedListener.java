/*
 * Forwards MediaCodec frame-rendered callbacks to a RenderTarget, with kind choosing how owner is
 * cast and how the frame is handled. Below SDK level 30, every kind posts the 64-bit timestamp to
 * the target's handler at the front of its queue. From level 30 up, kinds 0 and 1 update the
 * CodecVideoRenderer directly, and kind 2 and the default branch call frameRendered. owner and
 * callback must have the types each kind casts to, or the call throws ClassCastException.
 */
package media.codec;

import threads.CodecThreads;
import render.RenderTarget;
import video.CodecVideoRenderer;
import playback.RenderException;
import util.AndroidUtil;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Message;

public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener {
    public final int kind;
    public final Object owner;
    public final Handler.Callback callback;

    public FrameRenderedListener(Object owner, Handler.Callback callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    @Override // android.media.MediaCodec.OnFrameRenderedListener
    public final void onFrameRendered(MediaCodec mediaCodec, long presentationTimeUs, long nanoTime) {
        int kind = this.kind;
        Handler.Callback callback = this.callback;
        Object obj = this.owner;
        switch (kind) {
            case 0:
                // The casts double as type checks, and the getClass() calls throw
                // NullPointerException for a null owner or target before any work is done.
                AsyncAdapterOwner asyncAdapterOwner = (AsyncAdapterOwner) obj;
                RenderTarget renderTarget = (RenderTarget) callback;
                asyncAdapterOwner.getClass();
                renderTarget.getClass();
                // Splits the timestamp into two ints: arg1 gets the high 32 bits and arg2 the low
                // 32. For 4294967301 (2^32 + 5), arg1 is 1 and arg2 is 5, and a receiver can
                // rebuild the value as (arg1 << 32) | (arg2 & 0xFFFFFFFFL). Posting at the front
                // of the queue puts it ahead of messages already waiting.
                if (AndroidUtil.sdkLevel < 30) {
                    Handler handler = renderTarget.handler;
                    handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
                    return;
                }
                CodecVideoRenderer videoRenderer = renderTarget.renderer;
                // Callbacks for a target that is no longer the renderer's current one are ignored.
                if (renderTarget == videoRenderer.renderTarget) {
                    // Long.MAX_VALUE marks end of stream and only sets the flag; any other
                    // timestamp runs the per-frame steps in this order and counts the frame.
                    if (presentationTimeUs != Long.MAX_VALUE) {
                        try {
                            videoRenderer.prepareFrame(presentationTimeUs);
                            videoRenderer.onFrameReady();
                            videoRenderer.counters.renderedFrames++;
                            videoRenderer.onFrameCounted();
                            videoRenderer.onFrameProcessed(presentationTimeUs);
                            return;
                        } catch (RenderException exception) {
                            // The exception is kept on the renderer instead of being thrown out of
                            // the codec callback, and the steps after the failing one are skipped.
                            videoRenderer.pendingException = exception;
                            return;
                        }
                    }
                    videoRenderer.endOfStream = true;
                    return;
                }
                return;
            // Same handling as kind 0 with the end-of-stream test written the other way round;
            // only the owner's cast type differs.
            case 1:
                CodecOwner codecOwner = (CodecOwner) obj;
                RenderTarget renderTarget2 = (RenderTarget) callback;
                codecOwner.getClass();
                renderTarget2.getClass();
                if (AndroidUtil.sdkLevel < 30) {
                    Handler handler2 = renderTarget2.handler;
                    handler2.sendMessageAtFrontOfQueue(Message.obtain(handler2, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
                    return;
                }
                CodecVideoRenderer videoRenderer2 = renderTarget2.renderer;
                if (renderTarget2 == videoRenderer2.renderTarget) {
                    if (presentationTimeUs == Long.MAX_VALUE) {
                        videoRenderer2.endOfStream = true;
                        return;
                    }
                    try {
                        videoRenderer2.prepareFrame(presentationTimeUs);
                        videoRenderer2.onFrameReady();
                        videoRenderer2.counters.renderedFrames++;
                        videoRenderer2.onFrameCounted();
                        videoRenderer2.onFrameProcessed(presentationTimeUs);
                        return;
                    } catch (RenderException exception) {
                        videoRenderer2.pendingException = exception;
                        return;
                    }
                }
                return;
            // Kind 2 and the default branch differ only in the owner's cast type; neither checks
            // the target against a renderer.
            case 2:
                CodecThreads codecThreads = (CodecThreads) obj;
                RenderTarget renderTarget3 = (RenderTarget) callback;
                codecThreads.getClass();
                renderTarget3.getClass();
                // Branches 2 and 3 read AndroidUtil for the level and leave end-of-stream handling to frameRendered.
                if (AndroidUtil.sdkLevel < 30) {
                    Handler handler3 = renderTarget3.handler;
                    handler3.sendMessageAtFrontOfQueue(Message.obtain(handler3, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
                    return;
                } else {
                    renderTarget3.frameRendered(presentationTimeUs);
                    return;
                }
            // Any kind other than 0, 1 or 2 lands here.
            default:
                CodecOwner codecOwner2 = (CodecOwner) obj;
                RenderTarget renderTarget4 = (RenderTarget) callback;
                codecOwner2.getClass();
                renderTarget4.getClass();
                if (AndroidUtil.sdkLevel < 30) {
                    Handler handler4 = renderTarget4.handler;
                    handler4.sendMessageAtFrontOfQueue(Message.obtain(handler4, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
                    return;
                } else {
                    renderTarget4.frameRendered(presentationTimeUs);
                    return;
                }
        }
    }
}
