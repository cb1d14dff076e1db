package B;

/** b is set while a resume is pending. */
public class PendingResumeFlag {
    public boolean b;
}
