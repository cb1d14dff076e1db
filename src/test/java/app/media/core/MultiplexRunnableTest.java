package app.media.core;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiplexRunnableTest {
    final List<Object> log = new ArrayList<>();

    void run(Object t, Object p, Object a, int type) {
        new MultiplexRunnable(t, p, a, type).run();
    }

    @Test
    public void mediaDataGoesToListenerWithWindowAndPeriod() {
        SourceEventListener l = new SourceEventListener() {
            public void onLoadStarted(int w, WindowPosition p, LoadInfo i, MediaLoadInfo m) {}
            public void onLoadCompleted(int w, WindowPosition p, LoadInfo i, MediaLoadInfo m) {}
            public void onLoadCanceled(int w, WindowPosition p, LoadInfo i, MediaLoadInfo m) {}
            public void onMediaDataReported(int w, WindowPosition p, MediaLoadInfo m) { log.add("" + w + p.uid + m.dataType); }
        };
        SourceEventDispatcher d = new SourceEventDispatcher(4, new WindowPosition("q"));
        run(d, l, new MediaLoadInfo(2, 1, null, 0, null, 0, 9), 0);
        run(d, l, new MediaLoadInfo(5, 1, null, 0, null, 0, 9), 11);
        assertEquals(List.of("4q2", "4q5"), log);
    }
}
