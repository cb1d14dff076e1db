package M6;

/** Continues a successful task's result with a new task. */
public interface SuccessContinuation {
    Task thenOnSuccess(Object result) throws Exception;
}
