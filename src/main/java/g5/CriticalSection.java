package g5;

/** A section run while the store is locked. */
public interface CriticalSection {
    Object execute();
}
