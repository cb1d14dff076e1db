// Stand-in for the Flutter embedding (io.flutter.plugin.common.MethodCall).
package channel;

import java.util.Map;

/**
 * A method name and its arguments, as decoded from a channel message.
 */
public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The named argument, or null when the arguments are not a map or lack the key. */
    public Object argument(String key) {
        return arguments instanceof Map ? ((Map) arguments).get(key) : null;
    }
}
