package F9;

import java.nio.ByteBuffer;

import channel.MessageHandler;
import messaging.BinaryReply;

/** Hands a channel's messages to the API call of its kind. */
public class S_2 implements MessageHandler {
    public final g_2 api;
    public final int kind;

    public S_2(g_2 api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public void handleMessage(ByteBuffer message, BinaryReply reply) {
        api.a(kind, message, reply);
    }
}
