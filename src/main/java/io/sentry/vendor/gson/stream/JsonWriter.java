package io.sentry.vendor.gson.stream;

import java.io.IOException;
import java.io.Writer;

/**
 * Streaming JSON writer. Y is the scope stack and Z its size; scopes: 1 empty array, 2 array, 3
 * empty object, 4 name written, 5 object, 6 empty document, 7 document.
 */
public class JsonWriter {
    public final Writer X;
    public int[] Y = new int[32];
    public int Z;
    private String deferredName;

    public JsonWriter(Writer out) {
        X = out;
        Y[Z++] = 6;
    }

    /** Writes a name given by name(String) before the value that follows it. */
    public void s() throws IOException {
        if (deferredName != null) {
            int scope = Y[Z - 1];
            if (scope == 5) {
                X.write(',');
            } else if (scope != 3) {
                throw new IllegalStateException("Nesting problem.");
            }
            Y[Z - 1] = 4;
            string(deferredName);
            deferredName = null;
        }
    }

    /** Writes what must come before a value and marks its scope as not empty. */
    public void a() throws IOException {
        switch (Y[Z - 1]) {
            case 7:
                throw new IllegalStateException("JSON must have only one top-level value.");
            case 6:
                Y[Z - 1] = 7;
                break;
            case 1:
                Y[Z - 1] = 2;
                break;
            case 2:
                X.write(',');
                break;
            case 4:
                X.write(':');
                Y[Z - 1] = 5;
                break;
            default:
                throw new IllegalStateException("Nesting problem.");
        }
    }

    /** Closes the scope empty or nonEmpty with bracket. */
    public JsonWriter d(int empty, int nonEmpty, char bracket) throws IOException {
        int scope = Y[Z - 1];
        if (scope != nonEmpty && scope != empty || deferredName != null) {
            throw new IllegalStateException("Nesting problem.");
        }
        Z--;
        X.write(bracket);
        return this;
    }

    public JsonWriter beginObject() throws IOException {
        return open(3, '{');
    }

    public JsonWriter beginArray() throws IOException {
        return open(1, '[');
    }

    private JsonWriter open(int empty, char bracket) throws IOException {
        s();
        a();
        if (Z == Y.length) {
            Y = java.util.Arrays.copyOf(Y, Z * 2);
        }
        Y[Z++] = empty;
        X.write(bracket);
        return this;
    }

    public JsonWriter endObject() throws IOException {
        return d(3, 5, '}');
    }

    public JsonWriter name(String name) {
        if (deferredName != null || Z == 0) {
            throw new IllegalStateException();
        }
        deferredName = name;
        return this;
    }

    /** Writes a value as is: a number, true, false or null. */
    public JsonWriter raw(String literal) throws IOException {
        s();
        a();
        X.write(literal);
        return this;
    }

    public JsonWriter value(String value) throws IOException {
        if (value == null) {
            return raw("null");
        }
        s();
        a();
        string(value);
        return this;
    }

    private void string(String value) throws IOException {
        X.write('"');
        for (char c : value.toCharArray()) {
            if (c == '"' || c == '\\') {
                X.write('\\');
                X.write(c);
            } else if (c < 0x20) {
                X.write(String.format("\\u%04x", (int) c));
            } else {
                X.write(c);
            }
        }
        X.write('"');
    }
}
