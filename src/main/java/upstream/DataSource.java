package upstream;

/** Told the result of a task that succeeded. */
public interface DataSource {
    void onDataReceived(Object result);
}
