package io.sentry.protocol;

import java.util.UUID;

/** Event id: a UUID, random when none is given, written as 32 hex digits. */
public final class t_2 {
    private final UUID X;

    public t_2(UUID uuid) {
        X = uuid != null ? uuid : UUID.randomUUID();
    }

    @Override
    public String toString() {
        return X.toString().replace("-", "");
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof t_2 && X.equals(((t_2) o).X);
    }

    @Override
    public int hashCode() {
        return X.hashCode();
    }
}
