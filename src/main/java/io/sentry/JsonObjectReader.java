package io.sentry;

/** A JSON object reader over the stream reader Y. */
public class JsonObjectReader {
    public final Object jsonReader;

    public JsonObjectReader(io.sentry.vendor.gson.stream.JsonNumberReader reader) {
        jsonReader = reader;
    }
}
