package B;

/** resumePending is set while a resume is pending. */
public class PendingResumeFlag {
    public boolean resumePending;
}
