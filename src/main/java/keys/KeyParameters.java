package keys;

/**
 * AES key parameters: the key size in bytes and the output variant.
 */
public final class KeyParameters {
    public final int keySizeBytes;
    public final Variant variant;

    public KeyParameters(int keySizeBytes, Variant variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }
}
