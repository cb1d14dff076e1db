package collection;

import android.util.LongSparseArray;

/** Values keyed by long id. */
public class CallbackList extends LongSparseArray<Object> {
}
