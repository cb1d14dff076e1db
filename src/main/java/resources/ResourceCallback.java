package resources;

/** Receives the result of a permission request: permission names to granted. */
public interface ResourceCallback {
    void onPermissionsResult(Object result);
}
