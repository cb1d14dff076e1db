/*
 * Adapts JsonObjectWriter's methods to a streaming JsonWriter, so self-serializing objects, maps,
 * collections and scalars all go into one output. Each writing step passes through run, which
 * turns the writer's IOException into UncheckedIOException and returns this for chaining.
 * writeValue picks a form by type and recurses into map values and collection items.
 */
package jsonwriting;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

import io.sentry.ILogger;
import io.sentry.JsonSerializable;
import io.sentry.vendor.gson.stream.JsonWriter;
import io.sentry.JsonObjectWriter;

/**
 * JSON writer over a streaming writer, so serializable objects that write through JsonObjectWriter land in
 * the same stream.
 */
public class JsonSink extends JsonObjectWriter {
    public final JsonWriter writer;

    public JsonSink(Writer out) {
        writer = new JsonWriter(out);
    }

    private JsonSink run(IoStep step) {
        try {
            step.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    private interface IoStep {
        void run() throws IOException;
    }

    public JsonSink writeNull() {
        return run(() -> writer.raw("null"));
    }

    public JsonSink writeString(String value) {
        return run(() -> writer.value(value));
    }

    public JsonSink writeBoolean(boolean value) {
        return run(() -> writer.raw(String.valueOf(value)));
    }

    public JsonSink writeNumber(Number value) {
        return run(() -> writer.raw(String.valueOf(value)));
    }

    public JsonSink beginObject() {
        return run(writer::beginObject);
    }

    public JsonSink name(String name) {
        // name does no IO, so it calls the writer directly instead of going through run.
        writer.name(name);
        return this;
    }

    public JsonSink endObject() {
        return run(writer::endObject);
    }

    @Override
    public JsonObjectWriter openObject() {
        return beginObject();
    }

    @Override
    public JsonObjectWriter writeName(String name) {
        return name(name);
    }

    @Override
    public JsonObjectWriter closeObject() {
        return endObject();
    }

    @Override
    public JsonObjectWriter writeStringValue(String value) {
        return writeString(value);
    }

    @Override
    public JsonObjectWriter writeValue(ILogger logger, Object value) {
        // JsonSerializable is checked first, so such an object writes itself even if it is also a
        // Map or Collection.
        if (value instanceof JsonSerializable) {
            ((JsonSerializable) value).serialize(this, logger);
        } else if (value instanceof Map) {
            beginObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                // Keys become names through String.valueOf, so a null key is written as "null".
                name(String.valueOf(e.getKey())).writeValue(logger, e.getValue());
            }
            endObject();
        } else if (value instanceof Collection) {
            run(writer::beginArray);
            for (Object item : (Collection<?>) value) {
                writeValue(logger, item);
            }
            // Closes the array scope, which is 1 if no item was written and 2 otherwise.
            run(() -> writer.closeScope(1, 2, ']'));
        } else if (value == null || value instanceof Number || value instanceof Boolean) {
            // null, numbers and booleans are written as bare literals made by String.valueOf.
            run(() -> writer.raw(String.valueOf(value)));
        } else {
            // Anything else is written as the JSON string of its toString.
            writeString(value.toString());
        }
        return this;
    }

    @Override
    public String toString() {
        // Returns the underlying Writer's own toString, which is the written JSON when it is a
        // StringWriter.
        return writer.output.toString();
    }
}
