/*
 * Runnable that closes its target as a SurfaceOutput; run never reads kind, so the target must be
 * a SurfaceOutput whatever the kind.
 */
package app.sdk;

/**
 * Kind 16 closes the surface output it holds.
 */
public final class IndexedTask implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((surface.SurfaceOutput) target).close();
    }
}
