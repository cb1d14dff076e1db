package camera;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/** The capture sessions of one camera, in the order they were created. */
public final class SessionRegistry {
    public final Object lock = new Object();
    public final LinkedHashSet<CaptureSession> creatingSessions = new LinkedHashSet<>();

    public ArrayList<CaptureSession> sessionsInOrder() {
        synchronized (lock) {
            return new ArrayList<>(creatingSessions);
        }
    }
}
