// Stand-in for androidx.lifecycle (lifecycle-livedata-core): MutableLiveData.
package androidx.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {
    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
