// Stand-in for androidx.fragment:fragment (Fragment).
package androidx.fragment.app;

public class Fragment {
    /** Receives the outcome of a permission request that this fragment launched. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
