package io.sentry;

/** Writes itself as JSON. */
public interface JsonSerializable {
    void serialize(z0_2 writer, ILogger logger);
}
