package messaging;

import java.nio.ByteBuffer;

import channel.MessageHandler;
import upstream.QueueHandle;

/** Sends binary messages on named channels and sets their handlers. */
public interface MessageDispatcher {
    void sendBuffer(String channel, ByteBuffer message);

    void sendBufferWithCallback(String channel, ByteBuffer message, BinaryReply callback);

    void sendRequest(String channel, MessageHandler handler);

    void dispatchRequest(String channel, MessageHandler handler, QueueHandle queue);

    QueueHandle fetchPayload();
}
