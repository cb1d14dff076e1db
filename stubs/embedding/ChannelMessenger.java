// Stand-in for the Flutter embedding (io.flutter.embedding.engine.dart.DartMessenger).
package embedding;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import channel.MessageHandler;
import messaging.BinaryReply;
import messaging.TaskQueueOptions;
import upstream.QueueHandle;

/** Delivers each channel's messages to the handler set for it, on its queue when it has one. */
public class ChannelMessenger {
    private final Map<String, MessageHandler> handlers = new ConcurrentHashMap<>();
    private final Map<String, QueueHandle> queues = new ConcurrentHashMap<>();

    /** A null handler clears the channel. */
    public void setMessageHandler(String channel, MessageHandler handler, QueueHandle queue) {
        queues.remove(channel);
        if (handler == null) {
            handlers.remove(channel);
            return;
        }
        handlers.put(channel, handler);
        if (queue != null) {
            queues.put(channel, queue);
        }
    }

    public QueueHandle makeTaskQueue(TaskQueueOptions options) {
        return Executors.newSingleThreadExecutor()::execute;
    }

    /** A message on a channel without a handler gets a null reply. */
    public void send(String channel, ByteBuffer message, BinaryReply reply) {
        MessageHandler handler = handlers.get(channel);
        if (handler == null) {
            if (reply != null) {
                reply.reply(null);
            }
            return;
        }
        QueueHandle queue = queues.get(channel);
        if (queue == null) {
            handler.handleMessage(message, reply);
        } else {
            queue.execute(() -> handler.handleMessage(message, reply));
        }
    }
}
