package io.sentry.protocol;

import io.sentry.ILogger;
import io.sentry.JsonSerializable;
import io.sentry.JsonObjectWriter;

/** Name and version of the SDK. */
public final class r_2 implements JsonSerializable {
    public final String X;
    public final String Y;

    public r_2(String name, String version) {
        X = name;
        Y = version;
    }

    @Override
    public void serialize(JsonObjectWriter writer, ILogger logger) {
        writer.A().J("name").w(X).J("version").w(Y).M();
    }
}
