package io.sentry.util;

/** Platform facts: a is true on Android. */
public final class e_2 {
    public static final boolean a = "The Android Project".equals(System.getProperty("java.vendor"));
}
