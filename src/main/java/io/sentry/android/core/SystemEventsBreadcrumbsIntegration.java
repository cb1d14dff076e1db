package io.sentry.android.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import io.sentry.Breadcrumb;
import io.sentry.SentryLevel;

/**
 * Records system events as breadcrumbs of the context; startLock is the start lock, isClosed is
 * set once closed, startSystemEventsReceiver registers the receiver.
 */
public final class SystemEventsBreadcrumbsIntegration {
    /** The system broadcasts recorded. */
    private static final String[] ACTIONS = {
        Intent.ACTION_SHUTDOWN, Intent.ACTION_AIRPLANE_MODE_CHANGED, Intent.ACTION_BATTERY_CHANGED,
        Intent.ACTION_CAMERA_BUTTON, Intent.ACTION_CONFIGURATION_CHANGED, Intent.ACTION_DATE_CHANGED,
        Intent.ACTION_DEVICE_STORAGE_LOW, Intent.ACTION_DEVICE_STORAGE_OK, Intent.ACTION_DOCK_EVENT,
        Intent.ACTION_DREAMING_STARTED, Intent.ACTION_DREAMING_STOPPED, Intent.ACTION_INPUT_METHOD_CHANGED,
        Intent.ACTION_LOCALE_CHANGED, Intent.ACTION_SCREEN_OFF, Intent.ACTION_SCREEN_ON,
        Intent.ACTION_TIMEZONE_CHANGED, Intent.ACTION_TIME_CHANGED, "android.os.action.DEVICE_IDLE_MODE_CHANGED",
        "android.os.action.POWER_SAVE_MODE_CHANGED"
    };
    public final Context context;
    public final Object startLock = new Object();
    public boolean isClosed;
    public SentryAndroidOptions options;

    public SystemEventsBreadcrumbsIntegration(Context context) {
        this.context = context;
    }

    /** Each action received becomes a breadcrumb of the options' scope cache (DispatchRunnable kind 25). */
    public void startSystemEventsReceiver(SentryAndroidOptions options) {
        this.options = options;
        io.sentry.cache.PersistingScopeObserver found = options.findPersistingScopeObserver();
        io.sentry.cache.PersistingScopeObserver cache = found != null ? found : new io.sentry.cache.PersistingScopeObserver(options, null);
        IntentFilter filter = new IntentFilter();
        for (String action : ACTIONS) {
            filter.addAction(action);
        }
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                new app.tasks.DispatchRunnable(cache, new Breadcrumb(intent.getAction()), 25).run();
            }
        };
        // From API 33 a receiver says whether other apps may reach it; system broadcasts reach it either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        options.getLogger().log(SentryLevel.DEBUG, "SystemEventsBreadcrumbsIntegration installed.");
    }
}
