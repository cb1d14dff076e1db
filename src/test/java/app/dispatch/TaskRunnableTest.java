package app.dispatch;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import prefs.PreferenceQueue;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    static void run(int kind, Object target) {
        new TaskRunnable(kind, target).run();
    }

    @Test
    public void queueIsJoinedIntoPreferences() {
        SharedPreferences p = RuntimeEnvironment.getApplication().getSharedPreferences("q", 0);
        PreferenceQueue q = new PreferenceQueue(p, "k", ",");
        q.entries.add("a");
        q.entries.add("b");
        run(0, q);
        assertEquals("a,b,", p.getString("k", null));
    }
}
