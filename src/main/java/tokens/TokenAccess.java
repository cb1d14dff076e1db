package tokens;

import social.SessionToken;
import social.TokenStore;

import java.util.Date;

/**
 * Reads the current access token.
 */
public final class TokenAccess {
    public static SessionToken getCurrent() {
        return TokenStore.Companion.getInstance().current;
    }

    /** True while a current token exists and has not expired. */
    public static boolean isLoggedIn() {
        SessionToken token = getCurrent();
        return token != null && token.expires.after(new Date());
    }
}
