// Stand-in for firebase-messaging: FirebaseMessaging (autoInit.isEnabled() is isAutoInitEnabled).
package com.google.firebase.messaging;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final AutoInit autoInit = new AutoInit();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public void setAutoInitEnabled(Boolean enabled) {
        // Only the in-memory flag changes; firebase-messaging also saves it in shared preferences.
        autoInit.enabled = enabled;
    }

    public static class AutoInit {
        private boolean enabled = true;

        public synchronized boolean isEnabled() {
            return enabled;
        }
    }
}
