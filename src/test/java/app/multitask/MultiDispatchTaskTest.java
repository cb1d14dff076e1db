package app.multitask;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiDispatchTaskTest {
    @Test
    public void videoTracksAreCappedByTheSmallestTrackFillingTheViewport() {
        M5.L_2 g = new M5.L_2(new j5.N_2(1920, 1080), new j5.N_2(1280, 720), new j5.N_2(640, 360), new j5.N_2(-1, -1));
        List<Object> out = new MultiDispatchTask(new f6.f_2(1280, 720, true), new int[] {7}, 25).a(0, g, new int[4]);
        d1.Q_2 q = new d1.Q_2(new d1.p_2(1920, 1080), new d1.p_2(1280, 720), new d1.p_2(640, 360), new d1.p_2(-1, -1));
        List<Object> out2 = new MultiDispatchTask(new D1.i_2(1280, 720, true), new int[] {7}, 1).h(0, q, new int[4]);
        String s = "", s2 = "";
        for (int i = 0; i < 4; i++) {
            s += ((f6.l_2) out.get(i)).isWithinMaxSize ? "y" : "n";
            s2 += ((D1.p_2) out2.get(i)).isWithinMaxSize ? "y" : "n";
        }
        assertEquals("nyyn", s);
        assertEquals(s, s2);
        assertEquals(7, ((f6.l_2) out.get(0)).mixedMimeSupport);
    }
}
