// Stand-in for Firebase Crashlytics (R8-renamed FirebaseCrashlytics): getInstance() and its core.
package p7;

import t7.r_2;

/** The app's Crashlytics instance and its core (a). */
public class b_2 {
    private static b_2 instance;
    public final r_2 a;

    public b_2(r_2 core) {
        a = core;
    }

    public static synchronized b_2 a() {
        if (instance == null) {
            instance = new b_2(r_2.create());
        }
        return instance;
    }
}
