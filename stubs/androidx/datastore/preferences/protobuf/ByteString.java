// Stand-in for datastore-preferences (shaded protobuf-javalite): ByteString, an immutable byte sequence.
package androidx.datastore.preferences.protobuf;

public class ByteString {
    private final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    public byte byteAt(int index) {
        return bytes[index];
    }
}
