// Stand-in for the Flutter embedding (BinaryMessenger.BinaryMessageHandler).
package channel;

import java.nio.ByteBuffer;

import messaging.BinaryReply;

/** Handles the binary messages sent on a channel. */
public interface MessageHandler {
    void handleMessage(ByteBuffer message, BinaryReply reply);
}
