package io.sentry.protocol;

import io.sentry.ILogger;
import io.sentry.JsonSerializable;
import io.sentry.JsonObjectWriter;

/** The user of an event, written as a JSON object of the fields set (none yet). */
public class User implements JsonSerializable {
    @Override
    public void serialize(JsonObjectWriter writer, ILogger logger) {
        writer.openObject().closeObject();
    }
}
