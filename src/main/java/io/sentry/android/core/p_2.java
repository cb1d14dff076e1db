package io.sentry.android.core;

/** Told of a value and a flag. */
public interface p_2 {
    void a(Object value, boolean flag);
}
