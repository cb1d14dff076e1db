package io.sentry;

/** A JSON object reader over the stream reader jsonReader. */
public class JsonObjectReader {
    public final Object jsonReader;

    public JsonObjectReader(io.sentry.vendor.gson.stream.JsonNumberReader reader) {
        jsonReader = reader;
    }
}
