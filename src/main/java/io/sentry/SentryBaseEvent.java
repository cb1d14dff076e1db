package io.sentry;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public abstract class SentryBaseEvent {
    public io.sentry.protocol.SdkVersion Z;
    public io.sentry.protocol.Request b0;
    public AbstractMap c0;
    public String d0;
    public String e0;
    public String f0;
    public io.sentry.protocol.User g0;
    public transient io.sentry.exception.a_2 h0;
    public String i0;
    public String j0;
    public List k0;
    public io.sentry.protocol.DebugMeta l0;
    public AbstractMap m0;
    public final io.sentry.protocol.Contexts Y = new io.sentry.protocol.Contexts();
    public io.sentry.protocol.SentryId X;

    public SentryBaseEvent(io.sentry.protocol.SentryId sentryId) {
        X = sentryId;
    }

    /**
     * The map is created on the first put, so c0 stays null until a value is added; a repeated key
     * overwrites its earlier value.
     */
    public final void a(String key, String value) {
        if (c0 == null) {
            c0 = new HashMap<>();
        }
        c0.put(key, value);
    }

    /**
     * The no-argument form builds its id from a null UUID.
     */
    public SentryBaseEvent() {
        this(new io.sentry.protocol.SentryId((UUID) null));
    }
}
