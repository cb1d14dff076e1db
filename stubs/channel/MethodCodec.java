// Stand-in for the Flutter embedding (io.flutter.plugin.common.MethodCodec).
package channel;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/**
 * Encodes method calls and their answers on top of a message encoding: a call is the map
 * {method, args}, a success the list [result] and an error the list [code, message, details,
 * stacktrace]. Encoded buffers are left positioned at their end, as channels send them; rewind
 * one to decode it.
 */
public abstract class MethodCodec implements MessageCodec {
    public abstract Object decode(ByteBuffer message);

    public MethodCall decodeCall(ByteBuffer message) {
        Object call = decode(message);
        if (call instanceof Map && ((Map) call).get("method") instanceof String) {
            return new MethodCall((String) ((Map) call).get("method"), ((Map) call).get("args"));
        }
        throw new IllegalArgumentException("Invalid method call: " + call);
    }

    public ByteBuffer encodeSuccess(Object result) {
        return encode(Collections.singletonList(result));
    }

    public ByteBuffer encodeError(String code, String message, Object details) {
        return encode(Arrays.asList(code, message, details, null));
    }

    /** An uncaught failure of a handler, reported under the code "error". */
    public ByteBuffer encodeError(String message, String stacktrace) {
        return encode(Arrays.asList("error", message, null, stacktrace));
    }
}
