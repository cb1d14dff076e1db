// Stand-in for the Flutter embedding (io.flutter.plugin.common.JSONMethodCodec).
package channel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Method codec writing UTF-8 JSON; JSON objects and arrays decode to maps and lists.
 */
public final class JsonCodec extends MethodCodec {
    public static final JsonCodec INSTANCE = new JsonCodec();

    @Override
    public ByteBuffer encode(Object message) {
        // A null message becomes the text null, but Flutter's codec returns a null buffer.
        Object json = JSONObject.wrap(message);
        String text = json instanceof String ? JSONObject.quote((String) json) : String.valueOf(json);
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes);
        return buffer;
    }

    @Override
    public Object decode(ByteBuffer message) {
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        try {
            // Unlike Flutter, trailing text is not rejected.
            return unwrap(new JSONTokener(new String(bytes, StandardCharsets.UTF_8)).nextValue());
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    /**
     * Flutter keeps JSONObject and JSONArray values, but here they become maps and lists.
     */
    private static Object unwrap(Object json) throws JSONException {
        if (json == JSONObject.NULL) {
            return null;
        }
        if (json instanceof JSONArray) {
            List list = new ArrayList();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(unwrap(((JSONArray) json).get(i)));
            }
            return list;
        }
        if (json instanceof JSONObject) {
            Map map = new HashMap();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, unwrap(((JSONObject) json).get(key)));
            }
            return map;
        }
        return json;
    }
}
