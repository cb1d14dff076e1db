package io.sentry.android.core;

import io.sentry.SentryOptions;

/** Options of the Android SDK. */
public class SentryAndroidOptions extends SentryOptions {
}
