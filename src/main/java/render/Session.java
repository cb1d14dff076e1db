package render;

/** One rendering session; compared by identity. */
public class Session {
}
