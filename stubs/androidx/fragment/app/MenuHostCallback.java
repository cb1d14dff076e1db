// Stand-in for androidx.fragment (host callback).
package androidx.fragment.app;

public interface MenuHostCallback {
    void invalidateMenu();
}
