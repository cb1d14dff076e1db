package io.sentry;

/** A JSON object reader over the stream reader Y. */
public class JsonObjectReader {
    public final Object Y;

    public JsonObjectReader(io.sentry.vendor.gson.stream.JsonNumberReader reader) {
        Y = reader;
    }
}
