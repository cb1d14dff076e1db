package io.sentry.android.replay;

import java.lang.reflect.Field;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The window manager's global instance (b) and its root view list field mViews (c); null when not found. */
public final class WindowManagerSpy {
    public static final Lazy<Object> b = LazyKt.lazy(() -> {
        try {
            return Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        } catch (Throwable e) {
            return null;
        }
    });

    public static final Lazy<Field> c = LazyKt.lazy(() -> {
        try {
            Field field = Class.forName("android.view.WindowManagerGlobal").getDeclaredField("mViews");
            field.setAccessible(true);
            return field;
        } catch (Throwable e) {
            return null;
        }
    });

    private WindowManagerSpy() {
    }
}
