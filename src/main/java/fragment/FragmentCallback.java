package fragment;

/** A node of the request-manager tree. */
public interface FragmentCallback {
}
