package messaging;

/** Flutter plugin of Firebase Messaging. */
public class MessagingPlugin {
}
