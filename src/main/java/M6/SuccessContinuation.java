package M6;

/** Continues a successful task's result with a new task. */
public interface SuccessContinuation {
    Task y(Object result) throws Exception;
}
