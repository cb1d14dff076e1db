package io.sentry;

/** A JSON object reader over the stream reader Y. */
public class i0_2 {
    public final Object Y;

    public i0_2(io.sentry.vendor.gson.stream.a_2 reader) {
        Y = reader;
    }
}
