package M6;

/** Continues a successful task's result with a new task. */
public interface h_2 {
    i_2 y(Object result) throws Exception;
}
