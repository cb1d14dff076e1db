package io.sentry;

import java.io.OutputStream;

/** Writes envelopes (b is the serialize method). */
public interface ISerializer {
    void b(J1_2 envelope, OutputStream stream) throws Exception;
}
