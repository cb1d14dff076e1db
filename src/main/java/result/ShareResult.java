package result;

/** The result the Zalo share activity hands back. */
public class ShareResult {
    public int code;
}
