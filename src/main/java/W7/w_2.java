package W7;

import B9.m_2;
import channel.MessageHandler;
import messaging.MessageDispatcher;
import upstream.QueueHandle;

/** A named channel on a messenger, with the codec of its messages. */
public class w_2 {
    public final MessageDispatcher messenger;
    public final String name;
    public final m_2 codec;
    public final QueueHandle queue;

    public w_2(MessageDispatcher messenger, String name, m_2 codec, QueueHandle queue) {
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
