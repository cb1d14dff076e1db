package nodes;

import channel.MethodCall;
import channel.MethodCallHandler;
import messaging.MethodResult;

/**
 * Kind 2 handles the localization channel; no localization delegate is attached to its owner, so
 * calls are answered as not implemented. As the login callback, primary holds the result still
 * waiting for the login to finish.
 */
public final class ResultHolder implements MethodCallHandler {
    public final int kind;
    public final Object owner;
    public Object primary;

    public ResultHolder(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodResult result) {
        result.notImplemented();
    }
}
