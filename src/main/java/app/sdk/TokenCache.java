/*
 * Process-wide concurrent map from an access token to its cached JSON response.
 */
package app.sdk;

import java.util.concurrent.ConcurrentHashMap;

public abstract class TokenCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
