// Stand-in for Firebase Crashlytics (lambda, kind 24: logFatalException on the core's worker).
package j5;

import io.flutter.plugins.firebase.crashlytics.FlutterError;
import t7.CrashReportingCore;

/** Writes a fatal report of a Flutter error on the Crashlytics worker. */
public class FatalReportRunnable implements Runnable {
    public final CrashReportingCore core;
    public final FlutterError error;
    public final int kind;

    public FatalReportRunnable(CrashReportingCore core, FlutterError error, int kind) {
        this.core = core;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        core.logFatalException(error);
    }
}
