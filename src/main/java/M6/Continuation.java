package M6;

/** Continues a completed task. */
public interface Continuation {
    Object then(Task task) throws Exception;
}
