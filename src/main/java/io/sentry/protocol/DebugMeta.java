package io.sentry.protocol;

import io.sentry.ILogger;
import io.sentry.JsonSerializable;
import io.sentry.JsonObjectWriter;

/** The debug meta of an event, written as a JSON object of the fields set (none yet). */
public class DebugMeta implements JsonSerializable {
    @Override
    public void serialize(JsonObjectWriter writer, ILogger logger) {
        writer.openObject().closeObject();
    }
}
