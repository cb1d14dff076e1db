package M6;

/** Told when a task completes. */
public interface d_2 {
    void p(i_2 task);
}
