/*
 * Keeps the current access token on a single instance that is reached through
 * Companion.getInstance(). setCurrentToken replaces that token.
 */
package social;

/**
 * Holds the current access token.
 */
public final class TokenStore {
    public static final Companion Companion = new Companion();
    /**
     * This field is volatile, so a token set on one thread is seen by readers on other threads.
     */
    public volatile SessionToken current;

    public void setCurrentToken(SessionToken token, boolean saveToCache) {
        current = token;
    }

    public static final class Companion {
        private final TokenStore instance = new TokenStore();

        public TokenStore getInstance() {
            return instance;
        }
    }
}
