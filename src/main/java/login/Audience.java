package login;

/**
 * Who can see what the app posts for the user.
 */
public enum Audience {
    FRIENDS
}
