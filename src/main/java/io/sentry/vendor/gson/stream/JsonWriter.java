/*
 * Writes JSON to a Writer token by token and checks nesting with a stack of scope codes. name only
 * records a member name; the next value or open call writes it, with a leading comma when needed,
 * and beforeValue then writes the colon or comma and moves the scope to its non-empty code. open
 * pushes a new scope and closeScope pops it after checking that the top matches.
 */
package io.sentry.vendor.gson.stream;

import java.io.IOException;
import java.io.Writer;

/**
 * Streaming JSON writer. stack is the scope stack and stackSize its size; scopes: 1 empty array,
 * 2 array, 3 empty object, 4 name written, 5 object, 6 empty document, 7 document.
 */
public class JsonWriter {
    public final Writer output;
    /**
     * Starts with room for 32 nested scopes; open doubles the array when it is full.
     */
    public int[] stack = new int[32];
    public int stackSize;
    private String deferredName;

    public JsonWriter(Writer out) {
        output = out;
        // The document scope 6 sits at the bottom, so beforeValue lets exactly one top-level value
        // through and throws on a second.
        stack[stackSize++] = 6;
    }

    /** Writes a name given by name(String) before the value that follows it. */
    public void writeDeferredName() throws IOException {
        if (deferredName != null) {
            int scope = stack[stackSize - 1];
            // After a member (5) a comma separates names, in an empty object (3) none is needed,
            // and any other scope is not an object waiting for a name.
            if (scope == 5) {
                output.write(',');
            } else if (scope != 3) {
                throw new IllegalStateException("Nesting problem.");
            }
            // Scope 4 makes the following beforeValue write the colon.
            stack[stackSize - 1] = 4;
            string(deferredName);
            deferredName = null;
        }
    }

    /** Writes what must come before a value and marks its scope as not empty. */
    public void beforeValue() throws IOException {
        switch (stack[stackSize - 1]) {
            case 7:
                throw new IllegalStateException("JSON must have only one top-level value.");
            case 6:
                stack[stackSize - 1] = 7;
                break;
            case 1:
                stack[stackSize - 1] = 2;
                break;
            case 2:
                output.write(',');
                break;
            case 4:
                // For example, after name("a") in a fresh object, value("x") writes "a" and then
                // :"x", leaving scope 5, so the next name writes a comma first.
                output.write(':');
                stack[stackSize - 1] = 5;
                break;
            default:
                throw new IllegalStateException("Nesting problem.");
        }
    }

    /** Closes the scope empty or nonEmpty with bracket. */
    public JsonWriter closeScope(int empty, int nonEmpty, char bracket) throws IOException {
        int scope = stack[stackSize - 1];
        // Closing throws if the top is not this kind of scope, or if a name was given without its
        // value.
        if (scope != nonEmpty && scope != empty || deferredName != null) {
            throw new IllegalStateException("Nesting problem.");
        }
        stackSize--;
        output.write(bracket);
        return this;
    }

    public JsonWriter beginObject() throws IOException {
        return open(3, '{');
    }

    public JsonWriter beginArray() throws IOException {
        return open(1, '[');
    }

    private JsonWriter open(int empty, char bracket) throws IOException {
        writeDeferredName();
        beforeValue();
        if (stackSize == stack.length) {
            stack = java.util.Arrays.copyOf(stack, stackSize * 2);
        }
        stack[stackSize++] = empty;
        output.write(bracket);
        return this;
    }

    public JsonWriter endObject() throws IOException {
        return closeScope(3, 5, '}');
    }

    public JsonWriter name(String name) {
        // A second name before any value throws.
        if (deferredName != null || stackSize == 0) {
            throw new IllegalStateException();
        }
        deferredName = name;
        return this;
    }

    /** Writes a value as is: a number, true, false or null. */
    public JsonWriter raw(String literal) throws IOException {
        writeDeferredName();
        beforeValue();
        output.write(literal);
        return this;
    }

    public JsonWriter value(String value) throws IOException {
        if (value == null) {
            return raw("null");
        }
        writeDeferredName();
        beforeValue();
        string(value);
        return this;
    }

    private void string(String value) throws IOException {
        output.write('"');
        for (char c : value.toCharArray()) {
            if (c == '"' || c == '\\') {
                output.write('\\');
                output.write(c);
            } else if (c < 0x20) {
                output.write(String.format("\\u%04x", (int) c));
            } else {
                output.write(c);
            }
        }
        output.write('"');
    }
}
