// Stand-in for androidx.lifecycle (lifecycle-livedata-core): LiveData, observed forever only.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public abstract class LiveData<T> {
    private static final Object NOT_SET = new Object();
    private final List<Observer<? super T>> observers = new ArrayList<>();
    private Object value = NOT_SET;

    /** Adds the observer; it gets the current value at once when there is one. */
    @SuppressWarnings("unchecked")
    public void observeForever(Observer<? super T> observer) {
        if (observers.contains(observer)) {
            return;
        }
        observers.add(observer);
        if (value != NOT_SET) {
            observer.onChanged((T) value);
        }
    }

    public void removeObserver(Observer<? super T> observer) {
        observers.remove(observer);
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return value == NOT_SET ? null : (T) value;
    }

    protected void setValue(T value) {
        this.value = value;
        for (Observer<? super T> observer : new ArrayList<>(observers)) {
            observer.onChanged(value);
        }
    }
}
