package io.sentry;

import java.util.Collection;
import java.util.Map;

/**
 * JSON writer: openObject begins an object, writeName writes a name, writeValue any value,
 * writeStringValue a string value and closeObject ends the object. toString() gives the text
 * written so far.
 */
public class JsonObjectWriter {
    private final StringBuilder out = new StringBuilder();
    /** Whether the next name or value follows another element and needs a comma. */
    private boolean comma;

    private void next() {
        if (comma) {
            out.append(',');
        }
        comma = false;
    }

    private void string(String s) {
        out.append('"');
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        out.append('"');
    }

    public JsonObjectWriter openObject() {
        next();
        out.append('{');
        return this;
    }

    public JsonObjectWriter closeObject() {
        out.append('}');
        comma = true;
        return this;
    }

    public JsonObjectWriter writeName(String name) {
        next();
        string(name);
        out.append(':');
        return this;
    }

    public JsonObjectWriter writeStringValue(String value) {
        next();
        if (value == null) {
            out.append("null");
        } else {
            string(value);
        }
        comma = true;
        return this;
    }

    /** Serializable values write themselves; maps become objects and collections arrays. */
    public JsonObjectWriter writeValue(ILogger logger, Object value) {
        if (value instanceof JsonSerializable) {
            ((JsonSerializable) value).serialize(this, logger);
        } else if (value instanceof Map) {
            openObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                writeName(String.valueOf(e.getKey())).writeValue(logger, e.getValue());
            }
            closeObject();
        } else if (value instanceof Collection) {
            next();
            out.append('[');
            for (Object item : (Collection<?>) value) {
                writeValue(logger, item);
            }
            out.append(']');
            comma = true;
        } else if (value == null || value instanceof Number || value instanceof Boolean) {
            next();
            out.append(value);
            comma = true;
        } else {
            writeStringValue(value.toString());
        }
        return this;
    }

    @Override
    public String toString() {
        return out.toString();
    }
}
