package io.sentry.protocol;

import io.sentry.ILogger;
import io.sentry.JsonSerializable;
import io.sentry.z0_2;

/** The user of an event, written as a JSON object of the fields set (none yet). */
public class User implements JsonSerializable {
    @Override
    public void serialize(z0_2 writer, ILogger logger) {
        writer.A().M();
    }
}
