// Stand-in for the Flutter embedding (io.flutter.embedding.engine.dart.DartExecutor, a BinaryMessenger).
package dart;

import embedding.ChannelMessenger;

/**
 * The Dart side's messenger that the app's method channels are opened on.
 */
public class DeviceClient extends ChannelMessenger {
}
