package app.core;

/**
 * Names the grant type and graph path of an access-token refresh request.
 */
public interface TokenRefreshInfo {
    String getRefreshTokenKey();

    String getRefreshTokenName();
}
