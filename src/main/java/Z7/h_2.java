package Z7;

/** A fetch refused because fetches are throttled. */
public class h_2 extends Exception {
    public h_2(String message) {
        super(message);
    }
}
