package cleanup;

/** A resource that is given back when released. */
public interface ResourceHandle {
    void release();
}
