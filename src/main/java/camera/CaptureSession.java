/*
 * Capture session that adds itself to its registry's creation-ordered set during construction,
 * holding the registry's lock; finishClose only sets closed and leaves it in the set.
 */
package camera;

/** A capture session being configured; it joins its registry when created. */
public class CaptureSession {
    public interface Callbacks {
        void onConfigureFailed();
    }

    public final SessionRegistry registry;
    public final Callbacks callbacks;
    public boolean closed;

    public CaptureSession(SessionRegistry registry, Callbacks callbacks) {
        this.registry = registry;
        this.callbacks = callbacks;
        synchronized (registry.lock) {
            registry.creatingSessions.add(this);
        }
    }

    public void finishClose() {
        closed = true;
    }
}
