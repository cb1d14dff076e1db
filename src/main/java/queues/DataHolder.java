package queues;

import java.security.SecureRandom;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Three values whose types depend on the role. Built from a permission list it is a login
 * configuration: primary = the permissions plus "openid", secondary = a random nonce,
 * tertiary = a random PKCE code verifier.
 */
public final class DataHolder {
    private static final String VERIFIER_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~";
    public Object primary;
    public Object secondary;
    public Object tertiary;

    public DataHolder(List permissions) {
        Set set = permissions == null ? new HashSet() : new HashSet(permissions);
        set.add("openid");
        this.primary = set;
        this.secondary = UUID.randomUUID().toString();
        SecureRandom random = new SecureRandom();
        StringBuilder verifier = new StringBuilder();
        // A verifier is 43 to 128 characters long.
        for (int length = 43 + random.nextInt(86); verifier.length() < length; ) {
            verifier.append(VERIFIER_CHARS.charAt(random.nextInt(VERIFIER_CHARS.length())));
        }
        this.tertiary = verifier.toString();
    }
}
