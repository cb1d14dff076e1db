// Stand-in for the firebase_crashlytics Flutter plugin: an error reported from Dart.
package io.flutter.plugins.firebase.crashlytics;

public class FlutterError extends Exception {
    public FlutterError(String message) {
        super(message);
    }
}
