// Stand-in for Firebase Crashlytics (FirebaseCrashlytics): getInstance() and its core.
package p7;

import t7.CrashReportingCore;

/** The app's Crashlytics instance and its crashlyticsCore. */
public class CrashlyticsInstance {
    private static CrashlyticsInstance instance;
    public final CrashReportingCore crashlyticsCore;

    public CrashlyticsInstance(CrashReportingCore core) {
        crashlyticsCore = core;
    }

    public static synchronized CrashlyticsInstance getInstance() {
        if (instance == null) {
            instance = new CrashlyticsInstance(CrashReportingCore.create());
        }
        return instance;
    }
}
