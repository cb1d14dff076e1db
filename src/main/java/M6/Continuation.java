package M6;

/** Continues a completed task. */
public interface Continuation {
    Object g(Task task) throws Exception;
}
