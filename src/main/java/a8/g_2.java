package a8;

import M6.i_2;
import M6.r_2;

import java.util.Map;

/** Fetches configs unless the cached ones are recent enough. */
public class g_2 {
    public final m_2 g;

    public g_2(m_2 preferences) {
        g = preferences;
    }

    /**
     * The cached result while the last fetch is younger than the interval. Otherwise a fetch is
     * needed, and no config server is reachable, so it fails.
     */
    public Object b(i_2 cached, long minimumFetchIntervalSeconds, Map customHeaders) {
        long last = g.a.getLong("last_fetch_time_in_millis", -1L);
        if (cached.i() && last >= 0 && System.currentTimeMillis() - last < minimumFetchIntervalSeconds * 1000) {
            return A6.a_2.s(cached.f());
        }
        r_2 task = new r_2();
        task.setException(new Z7.i_2("The config server is unavailable.", 503, 0));
        return task;
    }
}
