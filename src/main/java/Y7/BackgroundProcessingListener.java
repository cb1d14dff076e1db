package Y7;

/** Listener of background processing; loginScreen is the login screen it shows progress on. */
public class BackgroundProcessingListener {
    public final Object loginScreen;

    public BackgroundProcessingListener(Object screen) {
        loginScreen = screen;
    }
}
