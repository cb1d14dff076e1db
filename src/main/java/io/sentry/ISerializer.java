package io.sentry;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

/** Writes envelopes (serializeEnvelope) and values (serialize), and reads objects (deserialize). */
public interface ISerializer {
    void serializeEnvelope(SentryEnvelope envelope, OutputStream stream) throws Exception;

    /** Reads an object of the given type, or null. */
    <T> T deserialize(Reader reader, Class<T> type);

    void serialize(Object value, Writer writer) throws IOException;
}
