/*
 * Holds an SDK name and version and writes them as a JSON object with name and version members.
 */
package io.sentry.protocol;

import io.sentry.ILogger;
import io.sentry.JsonSerializable;
import io.sentry.JsonObjectWriter;

/** Name and version of the SDK. */
public final class SdkVersion implements JsonSerializable {
    public final String sdkName;
    public final String sdkVersion;

    public SdkVersion(String name, String version) {
        sdkName = name;
        sdkVersion = version;
    }

    @Override
    public void serialize(JsonObjectWriter writer, ILogger logger) {
        // Members go out in fixed order, name then version, each through writeStringValue.
        writer.openObject().writeName("name").writeStringValue(sdkName).writeName("version").writeStringValue(sdkVersion).closeObject();
    }
}
