package W7;

import android.content.Intent;

/** A service that handles intents as tasks and stops once none is running. */
public class EnhancedIntentService {
    public int runningTasks;
    public boolean stopped;

    /** Marks the intent's task finished; the last one to finish stops the service. */
    public synchronized void finishTask(Intent intent) {
        runningTasks--;
        if (runningTasks == 0) {
            stopped = true;
        }
    }
}
