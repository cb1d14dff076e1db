package social;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * An access token of a logged-in user with the permissions it was granted and declined.
 */
public final class SessionToken {
    /** The expiry of a token that does not expire. */
    public static final Date DEFAULT_DATE = new Date(Long.MAX_VALUE);
    public final String token;
    public final String userId;
    public final Date expires;
    public final Set permissions;
    public final Set declinedPermissions;

    public SessionToken(String token, String userId, Date expires, Set permissions, Set declinedPermissions) {
        this.token = token;
        this.userId = userId;
        this.expires = expires;
        this.permissions = permissions;
        this.declinedPermissions = declinedPermissions;
    }

    /**
     * The token in login result values (access_token, user_id, expires_in seconds, comma-separated
     * granted_scopes and denied_scopes), or null when they hold none. expires_in 0 never expires.
     */
    public static SessionToken fromBundle(Bundle values) {
        String token = values == null ? null : values.getString("access_token");
        if (token == null || token.isEmpty()) {
            return null;
        }
        long expiresIn = Long.parseLong(values.getString("expires_in", "0"));
        Date expires = expiresIn == 0 ? DEFAULT_DATE : new Date(System.currentTimeMillis() + expiresIn * 1000);
        return new SessionToken(token, values.getString("user_id"), expires, scopes(values.getString("granted_scopes")),
                scopes(values.getString("denied_scopes")));
    }

    private static Set scopes(String list) {
        return list == null || list.isEmpty() ? new HashSet() : new HashSet(Arrays.asList(list.split(",")));
    }
}
