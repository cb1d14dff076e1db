/*
 * Carries one login request and writes it to a Parcel. The permission set goes first as a string
 * list, then applicationId, authId, nonce, the PKCE verifier, challenge and method, pageId and
 * loginBehavior as strings, and last the four flags as one boolean array.
 */
package I4;

import android.os.Parcel;
import android.os.Parcelable;

import login.ChallengeMethod;

import java.util.ArrayList;
import java.util.Set;

/** A login request: the permissions it asks for, the ids it is logged under and its PKCE values. */
public class LoginRequest implements Parcelable {
    public Set requestedPermissions;
    public String applicationId;
    public String authId;
    public String nonce;
    public String codeVerifier;
    public String codeChallenge;
    public ChallengeMethod challengeMethod;
    public boolean rerequest;
    public String pageId;
    public boolean resetState;
    public boolean foaLogin;
    public boolean skipDedupe;
    /**
     * Defaults to the string NATIVE_WITH_FALLBACK; since writeToParcel uses String.valueOf, any
     * object's text form is what gets sent.
     */
    public Object loginBehavior = "NATIVE_WITH_FALLBACK";

    public LoginRequest(Set permissions) {
        requestedPermissions = permissions;
    }

    public LoginRequest(Set permissions, String applicationId, String authId, String nonce, String codeVerifier,
            String codeChallenge, ChallengeMethod challengeMethod) {
        this(permissions);
        this.applicationId = applicationId;
        this.authId = authId;
        this.nonce = nonce;
        this.codeVerifier = codeVerifier;
        this.codeChallenge = codeChallenge;
        this.challengeMethod = challengeMethod;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Copies the set into a list because a Parcel takes string lists; requestedPermissions
        // must not be null here, as the ArrayList copy would throw.
        dest.writeStringList(new ArrayList<>(requestedPermissions));
        dest.writeString(applicationId);
        dest.writeString(authId);
        dest.writeString(nonce);
        dest.writeString(codeVerifier);
        dest.writeString(codeChallenge);
        // String.valueOf writes a null method as the text null rather than a null string.
        dest.writeString(String.valueOf(challengeMethod));
        dest.writeString(pageId);
        dest.writeString(String.valueOf(loginBehavior));
        // Any reader must unpack the flags in this order: rerequest, resetState, foaLogin,
        // skipDedupe.
        dest.writeBooleanArray(new boolean[]{rerequest, resetState, foaLogin, skipDedupe});
    }
}
