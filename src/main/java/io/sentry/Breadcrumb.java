package io.sentry;

/** A trail event recorded before an error. */
public final class Breadcrumb implements JsonSerializable {
    public final String message;

    public Breadcrumb(String message) {
        this.message = message;
    }

    @Override
    public void serialize(JsonObjectWriter writer, ILogger logger) {
        writer.A().J("message").w(message).M();
    }
}
