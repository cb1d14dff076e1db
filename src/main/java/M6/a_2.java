package M6;

/** Continues a completed task. */
public interface a_2 {
    Object g(i_2 task) throws Exception;
}
