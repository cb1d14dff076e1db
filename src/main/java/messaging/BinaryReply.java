/*
 * Callback that receives the binary reply to a message sent with
 * MessageDispatcher.sendBufferWithCallback.
 */
package messaging;

import java.nio.ByteBuffer;

public interface BinaryReply {
    void reply(ByteBuffer reply);
}
