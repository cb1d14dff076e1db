// Stand-in for Firebase Crashlytics (R8-merged lambda, kind 24: logFatalException on the core's worker).
package j5;

import io.flutter.plugins.firebase.crashlytics.FlutterError;
import t7.r_2;

/** Writes a fatal report of a Flutter error on the Crashlytics worker. */
public class E_2 implements Runnable {
    public final r_2 core;
    public final FlutterError error;
    public final int kind;

    public E_2(r_2 core, FlutterError error, int kind) {
        this.core = core;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        core.b(error);
    }
}
