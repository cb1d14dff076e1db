package login;

/**
 * How the PKCE challenge was made from the verifier.
 */
public enum ChallengeMethod {
    S256,
    PLAIN
}
