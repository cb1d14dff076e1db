// Stand-in for firebase-messaging: FirebaseMessaging (c = getInstance, i = setAutoInitEnabled, e.j = isAutoInitEnabled).
package com.google.firebase.messaging;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final AutoInit e = new AutoInit();

    public static synchronized FirebaseMessaging c() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public void i(Boolean enabled) {
        e.enabled = enabled;
    }

    public static class AutoInit {
        private boolean enabled = true;

        public synchronized boolean j() {
            return enabled;
        }
    }
}
