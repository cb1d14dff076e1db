// Stand-in for the Flutter embedding (MethodChannel.MethodCallHandler).
package channel;

import messaging.MethodResult;

/**
 * Handles the method calls arriving on a method channel.
 */
public interface MethodCallHandler {
    void onMethodCall(MethodCall call, MethodResult result);
}
