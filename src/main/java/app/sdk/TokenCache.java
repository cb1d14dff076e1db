package app.sdk;

import j$.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide cache of responses keyed by access token.
 */
public abstract class TokenCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
