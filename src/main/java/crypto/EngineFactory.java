package crypto;

import java.security.GeneralSecurityException;
import java.security.Provider;

/**
 * Looks up a JCA engine (Cipher, Mac, KeyPairGenerator, ...) by algorithm, from the given provider
 * or the default lookup when it is null.
 */
public interface EngineFactory {
    Object getInstance(String algorithm, Provider provider) throws GeneralSecurityException;
}
