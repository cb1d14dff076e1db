package collect;

import java.util.ArrayList;

/** A list builder backed by an array list of the expected size. */
public class ArrayListBuilder<E> extends ArrayList<E> implements ListBuilder<E> {
    public ArrayListBuilder(int expectedSize) {
        super(expectedSize);
    }
}
