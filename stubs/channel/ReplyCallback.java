// Stand-in for the Flutter embedding (BasicMessageChannel.Reply).
package channel;

/**
 * Answers a message of a message channel with a decoded value.
 */
public interface ReplyCallback {
    void onMessage(Object reply);
}
