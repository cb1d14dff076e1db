package observable;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** Passes LiveData changes on to an observer, on its executor, while active. */
public class ObserverWrapper implements androidx.lifecycle.Observer<Object> {
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final Executor executor;
    public final Observer observer;

    public ObserverWrapper(Executor executor, Observer observer) {
        this.executor = executor;
        this.observer = observer;
    }

    @Override
    public void onChanged(Object value) {
        // Checked again when the task runs: a wrapper deactivated meanwhile delivers nothing.
        executor.execute(() -> {
            if (active.get()) {
                observer.onNewData(value);
            }
        });
    }
}
