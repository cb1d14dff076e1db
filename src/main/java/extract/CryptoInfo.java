/*
 * An immutable holder of a sample's encryption mode, its encrypted and clear block pattern, and
 * its key. The key array is kept as given, not copied.
 */
package extract;

/** How a sample is encrypted. */
public final class CryptoInfo {
    public final int mode;
    public final int encryptedBlocks;
    public final int clearBlocks;
    public final byte[] key;

    public CryptoInfo(int mode, int encryptedBlocks, int clearBlocks, byte[] key) {
        this.mode = mode;
        this.encryptedBlocks = encryptedBlocks;
        this.clearBlocks = clearBlocks;
        this.key = key;
    }
}
