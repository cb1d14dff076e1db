// Stand-in for androidx.fragment:fragment (FragmentManager).
package androidx.fragment.app;

import java.util.ArrayDeque;

import app.dispatch.ObjectBuilder;

/**
 * launchedFragments holds the launched permission requests, oldest first; fragmentStore is the
 * store of active fragments.
 */
public class FragmentManager {
    public final ArrayDeque<LaunchedFragmentInfo> launchedFragments = new ArrayDeque<>();
    public final ObjectBuilder fragmentStore = new ObjectBuilder(0, false);
}
