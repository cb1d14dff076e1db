// Stand-in for androidx.fragment (host callback, R8-renamed).
package androidx.fragment.app;

public interface D_2 {
    void invalidateMenu();
}
