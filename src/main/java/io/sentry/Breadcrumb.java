package io.sentry;

/** A trail event recorded before an error. */
public final class Breadcrumb {
    public final String message;

    public Breadcrumb(String message) {
        this.message = message;
    }
}
