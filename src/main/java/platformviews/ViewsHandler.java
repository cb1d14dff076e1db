package platformviews;

import channel.MethodCall;
import channel.MethodCallHandler;
import messaging.MethodResult;

/**
 * Handler of the platform-views channel. No platform-view delegate is attached to its owner, so
 * every call is answered as not implemented.
 */
public final class ViewsHandler implements MethodCallHandler {
    public final int kind;
    public final Object owner;

    public ViewsHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodResult result) {
        result.notImplemented();
    }
}
