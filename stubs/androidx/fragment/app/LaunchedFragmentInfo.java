// Stand-in for androidx.fragment:fragment (FragmentManager.LaunchedFragmentInfo).
package androidx.fragment.app;

/** A pending request: fragmentWho, the id of the fragment that launched it, and its request code. */
public class LaunchedFragmentInfo {
    public final String fragmentWho;
    public final int fragmentRequestCode;

    public LaunchedFragmentInfo(String who, int requestCode) {
        fragmentWho = who;
        fragmentRequestCode = requestCode;
    }
}
