package M6;

/** Told when a task completes. */
public interface OnCompleteListener {
    void p(Task task);
}
