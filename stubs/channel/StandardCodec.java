// Stand-in for the Flutter embedding (io.flutter.plugin.common.StandardMethodCodec).
package channel;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binary method codec: each value is a type byte (0 null, 1 true, 2 false, 3 int, 4 long,
 * 6 double, 7 string, 12 list, 13 map) followed by its big-endian content; strings, lists and
 * maps are prefixed by their size.
 */
public final class StandardCodec extends MethodCodec {
    public static final StandardCodec INSTANCE = new StandardCodec();

    @Override
    public ByteBuffer encode(Object message) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            write(new DataOutputStream(bytes), message);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.size());
        buffer.put(bytes.toByteArray());
        return buffer;
    }

    /**
     * Flutter's codec writes in native byte order with alignment padding and packs sizes into one,
     * three or five bytes, but here every number is big-endian and unpadded and every size is a
     * four-byte int.
     */
    private static void write(DataOutputStream out, Object value) throws IOException {
        if (value == null) {
            out.writeByte(0);
        } else if (value instanceof Boolean) {
            out.writeByte((Boolean) value ? 1 : 2);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            out.writeByte(3);
            out.writeInt(((Number) value).intValue());
        } else if (value instanceof Long) {
            out.writeByte(4);
            out.writeLong((Long) value);
        } else if (value instanceof Number) {
            out.writeByte(6);
            out.writeDouble(((Number) value).doubleValue());
        } else if (value instanceof List) {
            out.writeByte(12);
            out.writeInt(((List) value).size());
            for (Object item : (List) value) {
                write(out, item);
            }
        } else if (value instanceof Map) {
            out.writeByte(13);
            out.writeInt(((Map) value).size());
            for (Object entry : ((Map) value).entrySet()) {
                write(out, ((Map.Entry) entry).getKey());
                write(out, ((Map.Entry) entry).getValue());
            }
        } else {
            // Unknown types are sent as their toString text, but Flutter's codec throws
            // IllegalArgumentException.
            byte[] text = value.toString().getBytes(StandardCharsets.UTF_8);
            out.writeByte(7);
            out.writeInt(text.length);
            out.write(text);
        }
    }

    @Override
    public Object decode(ByteBuffer message) {
        byte type = message.get();
        switch (type) {
            case 0:
                return null;
            case 1:
                return Boolean.TRUE;
            case 2:
                return Boolean.FALSE;
            case 3:
                return message.getInt();
            case 4:
                return message.getLong();
            case 6:
                return message.getDouble();
            case 7: {
                byte[] text = new byte[message.getInt()];
                message.get(text);
                return new String(text, StandardCharsets.UTF_8);
            }
            case 12: {
                int size = message.getInt();
                List list = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    list.add(decode(message));
                }
                return list;
            }
            case 13: {
                int size = message.getInt();
                Map map = new HashMap();
                for (int i = 0; i < size; i++) {
                    map.put(decode(message), decode(message));
                }
                return map;
            }
            default:
                throw new IllegalArgumentException("Message corrupted, type " + type);
        }
    }
}
