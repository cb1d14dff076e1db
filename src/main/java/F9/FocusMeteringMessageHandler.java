package F9;

import java.nio.ByteBuffer;

import channel.MessageHandler;
import messaging.BinaryReply;

/** Hands a channel's messages to the API call of its kind. */
public class FocusMeteringMessageHandler implements MessageHandler {
    public final FocusMeteringActionBuilderApi api;
    public final int kind;

    public FocusMeteringMessageHandler(FocusMeteringActionBuilderApi api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public void handleMessage(ByteBuffer message, BinaryReply reply) {
        api.handleCall(kind, message, reply);
    }
}
