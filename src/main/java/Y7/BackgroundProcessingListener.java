package Y7;

/** Listener of background processing; Y is the login screen it shows progress on. */
public class BackgroundProcessingListener {
    public final Object Y;

    public BackgroundProcessingListener(Object screen) {
        Y = screen;
    }
}
