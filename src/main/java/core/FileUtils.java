package core;

import android.util.Base64;

import request.SdkException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * PKCE helpers.
 */
public final class FileUtils {
    /** The S256 challenge of a code verifier: its SHA-256, URL-safe base64 without padding. */
    public static String codeChallenge(String codeVerifier) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(codeVerifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.encodeToString(hash, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (Exception e) {
            throw new SdkException(e.getMessage());
        }
    }
}
