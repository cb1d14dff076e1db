package com.besoul.styleshare.styleshare;

import android.app.Application;

import app.tracker.DeviceStorage;
import app.tracker.DeviceTracker;

import sdk.SdkState;

import social.SdkSettings;

/** The app's start: initializes the Facebook SDK, then begins device tracking with storage of its own. */
public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SdkSettings.sdkInitialize(this);
        SdkState.setReady(true);
        DeviceTracker.INSTANCE.start2(this, new DeviceStorage(this), getPackageName());
    }
}
