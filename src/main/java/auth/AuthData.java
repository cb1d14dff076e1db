package auth;

/** The Zalo login data a share carries through the login. */
public class AuthData {
}
