/*
 * Holds one message string and serializes it through the given writer as a JSON object whose only
 * field is named message.
 */
package io.sentry;

/** A trail event recorded before an error. */
public final class Breadcrumb implements JsonSerializable {
    public final String message;

    public Breadcrumb(String message) {
        this.message = message;
    }

    @Override
    public void serialize(JsonObjectWriter writer, ILogger logger) {
        writer.openObject().writeName("message").writeStringValue(message).closeObject();
    }
}
