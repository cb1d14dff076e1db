// Stand-in for androidx.fragment:fragment (FragmentManager.LaunchedFragmentInfo).
package androidx.fragment.app;

/** A pending request: X is the id (who) of the fragment that launched it. */
public class P_2 {
    public final String X;

    public P_2(String who) {
        X = who;
    }
}
