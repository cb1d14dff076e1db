package io.sentry;

/** Writes itself as JSON. */
public interface JsonSerializable {
    void serialize(JsonObjectWriter writer, ILogger logger);
}
