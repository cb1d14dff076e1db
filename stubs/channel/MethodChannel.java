// Stand-in for the Flutter embedding (io.flutter.plugin.common.MethodChannel).
package channel;

/**
 * A named channel whose messages are method calls encoded by its codec.
 */
public final class MethodChannel {
    public final dart.DeviceClient messenger;
    public final String name;
    public final MethodCodec codec;
    public final Object taskQueue;
    /** Set by setHandler; calls arriving on the channel are handed to it. */
    public MethodCallHandler handler;

    public MethodChannel(dart.DeviceClient messenger, String name, MethodCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    public void setHandler(MethodCallHandler handler) {
        this.handler = handler;
        messenger.setMessageHandler(name, handler == null ? null : new io.sentry.internal.debugmeta.DispatchingHandler(this, handler, 0), (upstream.QueueHandle) taskQueue);
    }
}
