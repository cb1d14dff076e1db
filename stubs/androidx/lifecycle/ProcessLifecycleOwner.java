// Stand-in for androidx.lifecycle lifecycle-process (ProcessLifecycleOwner).
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

/** startedCounter, resumedCounter, pauseSent, stopSent, and the registry events go to. */
public class ProcessLifecycleOwner {
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final Registry registry = new Registry();

    public static class Registry {
        public final List<LifecycleEvent> events = new ArrayList<>();

        public void handleLifecycleEvent(LifecycleEvent event) {
            events.add(event);
        }
    }
}
