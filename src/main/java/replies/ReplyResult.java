package replies;

import channel.MethodChannel;
import channel.MethodCodec;
import messaging.MethodResult;

import io.sentry.internal.debugmeta.DispatchingHandler;

import messaging.BinaryReply;

/**
 * Kind 1 answers a call that arrived on the handler's channel (its secondary): the answer is
 * encoded with the channel's codec and sent back on the reply; not implemented sends no bytes.
 */
public final class ReplyResult implements MethodResult {
    public final DispatchingHandler handler;
    public final BinaryReply reply;
    public final int kind;

    public ReplyResult(DispatchingHandler handler, BinaryReply reply, int kind) {
        this.handler = handler;
        this.reply = reply;
        this.kind = kind;
    }

    private MethodCodec codec() {
        return ((MethodChannel) handler.secondary).codec;
    }

    @Override
    public void success(Object result) {
        reply.reply(codec().encodeSuccess(result));
    }

    @Override
    public void error(String code, String message, Object details) {
        reply.reply(codec().encodeError(code, message, details));
    }

    @Override
    public void notImplemented() {
        reply.reply(null);
    }
}
