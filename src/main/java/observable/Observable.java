package observable;

import java.util.concurrent.Executor;

/**
 * A value that can be read once as a future or followed by observers.
 */
public interface Observable {
    futures.ListenableResult getFuture();

    void addListener(Executor executor, Observer observer);

    void removeListener(Observer observer);
}
