/*
 * Turns values and envelopes into JSON text with JsonObjectWriter, and parses JSON text back with
 * org.json. serializeEnvelope reuses serialize for the envelope header, then writes each item as a
 * header line and a payload line. deserialize reads all the input, takes JSON values from one
 * tokenizer, and converts org.json containers to plain Java maps and lists through plain.
 */
package io.sentry;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import io.sentry.rrweb.RRWebEvent;

/** The options' serializer: writes JSON with JsonObjectWriter and reads it back with org.json. */
public final class JsonSerializer implements ISerializer {
    private final SentryOptions options;

    public JsonSerializer(SentryOptions options) {
        this.options = options;
    }

    /** Writes the header, then each item's header (type and payload length in bytes) and payload, a line each. */
    @Override
    public void serializeEnvelope(SentryEnvelope envelope, OutputStream stream) throws IOException {
        Writer writer = new OutputStreamWriter(stream, StandardCharsets.UTF_8);
        serialize(envelope.envelopeHeader, writer);
        for (Map.Entry<String, ?> item : envelope.envelopeItems) {
            // The payload is rendered first so that the item header gets its UTF-8 byte length,
            // not its char count: the string value é renders as three chars but four bytes.
            String payload = new JsonObjectWriter().writeValue(options.getLogger(), item.getValue()).toString();
            writer.write("\n" + new JsonObjectWriter().openObject().writeName("type").writeStringValue(item.getKey()).writeName("length")
                    .writeValue(options.getLogger(), payload.getBytes(StandardCharsets.UTF_8).length).closeObject() + "\n" + payload);
        }
        writer.write("\n");
        // The writer buffers, so it must be flushed before returning; the stream is left open for
        // the caller.
        writer.flush();
    }

    @Override
    public void serialize(Object value, Writer writer) throws IOException {
        writer.write(new JsonObjectWriter().writeValue(options.getLogger(), value).toString());
    }

    /**
     * Objects are read as maps and arrays as lists. A replay recording (ReplayRecording) is a header object
     * followed by the array of its events.
     */
    @Override
    public <T> T deserialize(Reader reader, Class<T> type) {
        try {
            StringWriter text = new StringWriter();
            // The reader is read to its end before parsing starts.
            reader.transferTo(text);
            JSONTokener tokener = new JSONTokener(text.toString());
            Object value = tokener.nextValue();
            if (type == ReplayRecording.class) {
                // The header value read above is dropped. If the second value is not an array, or
                // an event lacks a long timestamp, an exception is thrown and the catch below
                // handles it.
                JSONArray events = (JSONArray) tokener.nextValue();
                List<RRWebEvent> payload = new ArrayList<>();
                for (int i = 0; i < events.length(); i++) {
                    payload.add(new RRWebEvent(events.getJSONObject(i).getLong("timestamp")));
                }
                ReplayRecording recording = new ReplayRecording();
                recording.payload = payload;
                value = recording;
            }
            // A parsed value of a different type than the one requested fails the cast and goes to
            // the catch, for example a list when a Map was asked for.
            return type.cast(plain(value));
        } catch (Exception e) {
            options.getLogger().log(SentryLevel.ERROR, "Error when deserializing " + type.getSimpleName(), e);
            return null;
        }
    }

    /**
     * Recursively replaces each JSONObject with an insertion-ordered map, each JSONArray with a
     * list and JSON null with Java null; other values pass through unchanged.
     */
    private static Object plain(Object value) throws JSONException {
        if (value instanceof JSONObject object) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray array) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(plain(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
