package io.sentry.protocol;

import io.sentry.ILogger;
import io.sentry.JsonSerializable;
import io.sentry.JsonObjectWriter;

/** Name and version of the SDK. */
public final class SdkVersion implements JsonSerializable {
    public final String X;
    public final String Y;

    public SdkVersion(String name, String version) {
        X = name;
        Y = version;
    }

    @Override
    public void serialize(JsonObjectWriter writer, ILogger logger) {
        writer.openObject().writeName("name").writeStringValue(X).writeName("version").writeStringValue(Y).closeObject();
    }
}
