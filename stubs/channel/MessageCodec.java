// Stand-in for the Flutter embedding (io.flutter.plugin.common.MessageCodec).
package channel;

import java.nio.ByteBuffer;

/**
 * Encodes the values sent on a message channel.
 */
public interface MessageCodec {
    ByteBuffer encode(Object message);
}
