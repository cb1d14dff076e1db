package app.sdk;

import android.util.Log;

import java.io.IOException;

import org.json.JSONException;

import appevents.EventQueue;

/**
 * Timer work; kind 10 re-checks the app settings (attribution support) of every app with pending
 * events and keeps each app's answer in ConfigRegistry.
 */
public class PeriodicTask implements Runnable {
    private final int kind;

    public PeriodicTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 10) {
            for (String applicationId : EventQueue.pending.applicationIds()) {
                try {
                    ConfigRegistry.fetchedAppSettings.put(applicationId, SettingsServer.fetch(applicationId));
                } catch (IOException | JSONException e) {
                    Log.w("PeriodicTask", "App settings not fetched for " + applicationId, e);
                }
            }
        }
    }
}
