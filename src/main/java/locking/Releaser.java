package locking;

/** Frees what it holds. */
public interface Releaser {
    void release();
}
