// Stand-in for the firebase_messaging Flutter plugin (FlutterFirebaseMessagingPlugin).
package messaging;

/** Flutter plugin of Firebase Messaging. */
public class MessagingPlugin {
}
