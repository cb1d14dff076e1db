// Stand-in for androidx.fragment:fragment (FragmentManager.LaunchedFragmentInfo).
package androidx.fragment.app;

/** A pending request: X is the id (who) of the fragment that launched it, Y its request code. */
public class LaunchedFragmentInfo {
    public final String fragmentWho;
    public final int fragmentRequestCode;

    public LaunchedFragmentInfo(String who, int requestCode) {
        fragmentWho = who;
        fragmentRequestCode = requestCode;
    }
}
