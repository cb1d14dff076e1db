package io.sentry.util;

/** Platform facts: IS_ANDROID is true on Android. */
public final class Platform {
    public static final boolean IS_ANDROID = "The Android Project".equals(System.getProperty("java.vendor"));
}
