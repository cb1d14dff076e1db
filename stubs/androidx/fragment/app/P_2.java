// Stand-in for androidx.fragment:fragment (FragmentManager.LaunchedFragmentInfo).
package androidx.fragment.app;

/** A pending request: X is the id (who) of the fragment that launched it, Y its request code. */
public class P_2 {
    public final String X;
    public final int Y;

    public P_2(String who, int requestCode) {
        X = who;
        Y = requestCode;
    }
}
