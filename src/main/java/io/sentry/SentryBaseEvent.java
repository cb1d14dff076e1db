package io.sentry;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public abstract class SentryBaseEvent {
    public io.sentry.protocol.SdkVersion sdk;
    public io.sentry.protocol.Request request;
    public AbstractMap tags;
    public String release;
    public String environment;
    public String platform;
    public io.sentry.protocol.User user;
    public transient io.sentry.exception.a_2 throwable;
    public String serverName;
    public String dist;
    public List breadcrumbs;
    public io.sentry.protocol.DebugMeta debugMeta;
    public AbstractMap extra;
    public final io.sentry.protocol.Contexts contexts = new io.sentry.protocol.Contexts();
    public io.sentry.protocol.SentryId eventId;

    public SentryBaseEvent(io.sentry.protocol.SentryId sentryId) {
        eventId = sentryId;
    }

    /**
     * The map is created on the first put, so tags stays null until a value is added; a repeated key
     * overwrites its earlier value.
     */
    public final void setTag(String key, String value) {
        if (tags == null) {
            tags = new HashMap<>();
        }
        tags.put(key, value);
    }

    /**
     * The no-argument form builds its id from a null UUID.
     */
    public SentryBaseEvent() {
        this(new io.sentry.protocol.SentryId((UUID) null));
    }
}
