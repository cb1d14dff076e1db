package com.besoul.styleshare.styleshare;

import android.app.Application;

import app.tracker.DeviceStorage;
import app.tracker.DeviceTracker;

/** The app's start: begins device tracking with storage of its own. */
public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        DeviceTracker.INSTANCE.start2(this, new DeviceStorage(this), getPackageName());
    }
}
