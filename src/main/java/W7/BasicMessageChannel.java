package W7;

import B9.ChannelCodec;
import channel.MessageHandler;
import messaging.MessageDispatcher;
import upstream.QueueHandle;

/** A named channel on a messenger, with the codec of its messages. */
public class BasicMessageChannel {
    public final MessageDispatcher messenger;
    public final String name;
    public final ChannelCodec codec;
    public final QueueHandle queue;

    public BasicMessageChannel(MessageDispatcher messenger, String name, ChannelCodec codec, QueueHandle queue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.queue = queue;
    }

    /** Sets the handler of the channel's messages; null clears it. */
    public void p0(MessageHandler handler) {
        messenger.dispatchRequest(name, handler, queue);
    }
}
