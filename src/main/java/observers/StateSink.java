package observers;

/** Takes a state. */
public interface StateSink {
    void onState(Object state);
}
