/*
 * Checks that IndexedRunnable delivers one load event to a SourceEventListener, with the event
 * type choosing the callback and the SourceEventDispatcher supplying the window index and period
 * uid.
 */
package app.media.core;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class IndexedRunnableTest {
    /**
     * Each callback adds a line of text here, so the order of calls can be compared exactly.
     */
    final List<String> calls = new ArrayList<>();
    final SourceEventListener listener = new SourceEventListener() {
        public void onLoadStarted(int w, WindowPosition p, LoadInfo l, MediaLoadInfo m) { calls.add("started " + w + " " + p.uid); }
        public void onLoadCompleted(int w, WindowPosition p, LoadInfo l, MediaLoadInfo m) { calls.add("completed " + w + " " + p.uid); }
        public void onLoadCanceled(int w, WindowPosition p, LoadInfo l, MediaLoadInfo m) { calls.add("canceled " + w + " " + p.uid); }
        public void onMediaDataReported(int w, WindowPosition p, MediaLoadInfo m) {}
    };

    @Test
    public void eventTypeChoosesTheCallAndDispatcherSuppliesWindowAndPeriod() {
        SourceEventDispatcher dispatcher = new SourceEventDispatcher(3, new WindowPosition("p7"));
        // Types 0, 1 and 2 map to started, completed and canceled, and -1 shows that an unlisted
        // type also ends up as canceled.
        for (int type : new int[] {0, 1, 2, -1}) {
            new IndexedRunnable(dispatcher, listener, new LoadInfo(), new MediaLoadInfo(), type).run();
        }
        assertEquals(List.of("started 3 p7", "completed 3 p7", "canceled 3 p7", "canceled 3 p7"), calls);
    }
}
