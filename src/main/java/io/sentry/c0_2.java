package io.sentry;

import java.io.IOException;

/** Reads the next JSON value. */
public interface c0_2 {
    Object i() throws IOException;
}
