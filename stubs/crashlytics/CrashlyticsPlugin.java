// Stand-in for the firebase_crashlytics Flutter plugin (FlutterFirebaseCrashlyticsPlugin).
package crashlytics;

import firebaseapp.AppInstance;

/** Flutter plugin of Crashlytics. */
public class CrashlyticsPlugin {
    /** Set by setCrashlyticsCollectionEnabled; null until then. */
    public Boolean collectionEnabled;

    /** The flag set through the plugin, else the app's data-collection setting. */
    public static Boolean isCollectionEnabled(CrashlyticsPlugin plugin, AppInstance app) {
        if (plugin.collectionEnabled != null) {
            return plugin.collectionEnabled;
        }
        return app.isDataCollectionEnabled();
    }
}
