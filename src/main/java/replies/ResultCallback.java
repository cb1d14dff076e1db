/*
 * Answers a method call with a CompactMap. cancel sends only the status. success adds an
 * accessToken map built from the session token's fields.
 */
package replies;

import messaging.MethodResult;

import mapcompat.CompactMap;

import social.SessionToken;

import java.util.ArrayList;

/**
 * Kind 29 answers a login status check on result: {status: Success, accessToken} or
 * {status: Cancel}.
 */
public final class ResultCallback {
    public final int kind;
    public final Object result;

    /**
     * The result is kept as Object and cast back to MethodResult on each reply.
     */
    public ResultCallback(int kind, MethodResult result) {
        this.kind = kind;
        this.result = result;
    }

    public void cancel() {
        CompactMap map = new CompactMap(0);
        map.put("status", "Cancel");
        ((MethodResult) result).success(map);
    }

    public void success(SessionToken token) {
        CompactMap tokenMap = new CompactMap(0);
        tokenMap.put("token", token.token);
        tokenMap.put("userId", token.userId);
        // Expiry is sent as the number getTime() returns, not as an object.
        tokenMap.put("expires", token.expires.getTime());
        // The permission collections are copied into ArrayLists, so the reply holds plain lists.
        tokenMap.put("permissions", new ArrayList(token.permissions));
        tokenMap.put("declinedPermissions", new ArrayList(token.declinedPermissions));
        CompactMap map = new CompactMap(0);
        map.put("status", "Success");
        map.put("accessToken", tokenMap);
        ((MethodResult) result).success(map);
    }
}
