package crypto;

/** Configuration of a decryption session. */
public class CryptoConfig {
}
