package links;

/** A warning returned with a short link. */
public class LinkWarning {
    public final String message;

    public LinkWarning(String message) {
        this.message = message;
    }
}
