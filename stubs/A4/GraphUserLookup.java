// Stand-in for the Facebook Graph user lookup: every token finds no user info (null).
package A4;

/** Graph helpers. No Graph server is reachable here, so the user lookup finds no user info. */
public final class GraphUserLookup {
    private GraphUserLookup() {
    }

    public static void fetchUserInfo(o6.MultiValueHolder callback, String accessToken) {
        callback.onUserInfo(null);
    }
}
