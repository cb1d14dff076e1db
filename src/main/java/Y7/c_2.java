package Y7;

/** Listener of background processing; Y is the login screen it shows progress on. */
public class c_2 {
    public final Object Y;

    public c_2(Object screen) {
        Y = screen;
    }
}
