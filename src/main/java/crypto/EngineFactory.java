package crypto;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

/**
 * Looks up a JCA engine (Cipher, Mac, KeyPairGenerator, ...) by algorithm, from the given provider
 * or the default lookup when it is null.
 */
public interface EngineFactory {
    Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
