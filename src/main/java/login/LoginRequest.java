package login;

/** One login attempt. */
public class LoginRequest {
}
