package tasks;

import androidx.lifecycle.MutableLiveData;

import decodestats.DecoderCounters;

import io.sentry.internal.debugmeta.DispatchingHandler;

import observable.ObserverWrapper;

import playback.CodecOwner;
import playback.RendererListener;

/**
 * Work a handler posts: kind 18 stops its live data (primary) feeding a removed observer; kinds
 * 21 and 23 tell its listener (secondary) of a codec event and of the renderer being disabled.
 */
public final class PostedTask implements Runnable {
    public final DispatchingHandler handler;
    public final Object payload;
    public final int kind;

    public PostedTask(DispatchingHandler handler, Object payload, int kind) {
        this.handler = handler;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18:
                ((MutableLiveData) handler.primary).removeObserver((ObserverWrapper) payload);
                break;
            case 21:
                ((RendererListener) handler.secondary).onCodecEvent((CodecOwner) payload);
                break;
            default:
                ((RendererListener) handler.secondary).onDisabled((DecoderCounters) payload);
                break;
        }
    }
}
