package collect;

/** Collects elements in order. */
public interface ListBuilder<E> {
    boolean add(E element);
}
