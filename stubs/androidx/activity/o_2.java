// Stand-in for androidx.activity (R8-renamed host callback).
package androidx.activity;

public interface o_2 {
    void b();

    static void a(o_2 callback) {
        callback.b();
    }
}
