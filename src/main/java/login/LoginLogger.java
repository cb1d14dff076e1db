package login;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Logs the login events of one app id. facebookVersion is the installed Facebook app's version,
 * null when it is not installed.
 */
public final class LoginLogger {
    public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "LoginLogger");
        thread.setDaemon(true);
        return thread;
    });
    public final String applicationId;
    public final EventLogger eventLogger = new EventLogger();
    public String facebookVersion;

    public LoginLogger(Context context, String applicationId) {
        this.applicationId = applicationId;
        try {
            facebookVersion = context.getPackageManager().getPackageInfo("com.facebook.katana", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            facebookVersion = null;
        }
    }

    /** The login status check ended without a token. */
    public void logStatusCancel(String loggerRef) {
        eventLogger.logEvent("fb_mobile_login_status_complete", LoggerProvider.newBundle(loggerRef));
    }

    /**
     * The app events are not sent to the analytics service from this app: each is kept, in
     * order, and written to the log.
     */
    public static final class EventLogger {
        public final List<String> events = new ArrayList<>();

        public synchronized void logEvent(String name, Bundle parameters) {
            events.add(name);
            Log.d("LoginLogger", name + " " + parameters);
        }
    }
}
