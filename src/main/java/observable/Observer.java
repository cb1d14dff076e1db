package observable;

/** Gets the new values of an observable. */
public interface Observer {
    void onNewData(Object value);
}
