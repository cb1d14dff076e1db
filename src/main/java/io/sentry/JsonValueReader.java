package io.sentry;

import java.io.IOException;

/** Reads the next JSON value. */
public interface JsonValueReader {
    Object nextValue() throws IOException;
}
