package io.sentry.protocol;

import java.util.UUID;

/** Event id: a UUID, random when none is given, written as 32 hex digits. */
public final class SentryId {
    /** The empty id, all zeros. */
    public static final SentryId EMPTY_ID = new SentryId(new UUID(0L, 0L));

    private final UUID uuidValue;

    /** Reads an id written with or without dashes. */
    public SentryId(String id) {
        this(UUID.fromString(id.length() == 32
            ? new StringBuilder(id).insert(20, '-').insert(16, '-').insert(12, '-').insert(8, '-').toString() : id));
    }

    public SentryId(UUID uuid) {
        uuidValue = uuid != null ? uuid : UUID.randomUUID();
    }

    @Override
    public String toString() {
        return uuidValue.toString().replace("-", "");
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SentryId && uuidValue.equals(((SentryId) o).uuidValue);
    }

    @Override
    public int hashCode() {
        return uuidValue.hashCode();
    }
}
